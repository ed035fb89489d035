/*
 * Asks through dialogs for a directory, a suffix to strip and its replacement, then walks the
 * directory tree recursively, renaming each writable file whose name ends with that suffix.
 * Cancelling any prompt ends the program without changes. The walk updates two static counters,
 * which the final dialog reports.
 */
package solvaLor;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class SolvaLor {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Suffix Remover\nProgrammer: Sam Porter (www.sam-porter.example)\nIsrael 2006");
		String dirName = JOptionPane.showInputDialog(null, "Enter the directory's name.", "vocabulary\\");
		if (dirName == null)
			return;
		File dirFile = new File(dirName);
		if (! dirFile.exists() || ! dirFile.isDirectory() || ! dirFile.canRead()) {
			JOptionPane.showMessageDialog(null, "Directory does not exists or is unreadable: '" + dirName + "'");
			return;
		}
		
		String from = JOptionPane.showInputDialog(null, "Enter suffix to remove.", ".txt");
		if (from == null)
			return;
		String to = JOptionPane.showInputDialog(null, "Enter replacement suffix.", "");
		if (to == null)
			return;
		replaceSuffix(dirFile, from, to);
		JOptionPane.showMessageDialog(null, "Program completed.\nTotal number of files processed: " + fileCount +
				"\nNumber of renamed files: " + changedCount);

	}

	/**
	 * Shared by every recursive call and never reset, so they total one whole run.
	 */
	private static int fileCount = 0, changedCount = 0;
	private static void replaceSuffix(File dirFile, String from, String to) {
		File[] files = dirFile.listFiles();
		// listFiles() returns null for directories that cannot be listed
		if (files == null)
			return;
		for (File aFile : files) {
			if (aFile.isFile()) {
				fileCount++;
				String dir = "";
				// An IO error abandons only this directory level; callers continue with their
				// remaining entries.
				try { dir = dirFile.getCanonicalPath(); }
				catch (IOException ioe) { JOptionPane.showMessageDialog(null, "An IO error occured!");
					return; }

				String name = aFile.getName();
				// For example, "a.txt" with ".txt" and ".md" gives "a.md".
				if (name.endsWith(from) && aFile.canWrite()) { File target = new File(dir +
						File.separator + name.substring(0, name.length() - from.length()) + to);
					// Skipping existing targets means no file is overwritten; failed renames are
					// not counted.
					if (! target.exists() && aFile.renameTo(target))
						changedCount++; }
			}
			else if (aFile.isDirectory())
				replaceSuffix(aFile, from, to);
		}
	}

}
