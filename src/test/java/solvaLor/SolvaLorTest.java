/*
 * Tests the private static replaceSuffix of SolvaLor through reflection, building small file trees
 * in a JUnit temporary folder and checking both the resulting names and how far the static
 * counters fileCount and changedCount grew.
 */
package solvaLor;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SolvaLorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int counter(String name) throws Exception {
		Field field = SolvaLor.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(null);
	}

	/** Runs replaceSuffix on the temporary folder as main does; returns how much fileCount and changedCount grew. */
	private int[] replaceSuffix(String from, String to) throws Exception {
		// The counters are static and carry over between tests, so they are read before and after
		// the call and only the difference is returned.
		int files = counter("fileCount"), changed = counter("changedCount");
		Method method = SolvaLor.class.getDeclaredMethod("replaceSuffix", File.class, String.class, String.class);
		method.setAccessible(true);
		method.invoke(null, tmp.getRoot(), from, to);
		return new int[] { counter("fileCount") - files, counter("changedCount") - changed };
	}

	private void create(String... paths) throws Exception {
		for (String path : paths) {
			File file = new File(tmp.getRoot(), path);
			// Creates folders such as sub for nested paths before the empty file is made.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
	}

	private String[] list(String dir) {
		String[] names = new File(tmp.getRoot(), dir).list();
		// File.list gives no fixed order, so names are sorted before comparing.
		Arrays.sort(names);
		return names;
	}

	@Test
	public void renamesMatchingFilesInsideTheirOwnFolders() throws Exception {
		create("words.txt", "readme.md", "sub/verbs.txt", "sub/notes.txt.bak");
		// Four files are counted, but only words.txt and verbs.txt end in .txt; notes.txt.bak does
		// not.
		assertArrayEquals(new int[] { 4, 2 }, replaceSuffix(".txt", ".md"));
		assertArrayEquals(new String[] { "readme.md", "sub", "words.md" }, list(""));
		assertArrayEquals(new String[] { "notes.txt.bak", "verbs.md" }, list("sub"));
	}

	@Test
	public void countsOnlyRenamesThatSucceeded() throws Exception {
		create("list.txt", "notes.txt", "notes/inner.md", "memo", "memo.txt");
		// Of five files only list.txt is renamed, because notes and memo already exist and both
		// originals stay.
		assertArrayEquals(new int[] { 5, 1 }, replaceSuffix(".txt", ""));
		assertArrayEquals(new String[] { "list", "memo", "memo.txt", "notes", "notes.txt" }, list(""));
	}

}
