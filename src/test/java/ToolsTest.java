/*
 * Checks the translation tools by running each one as a separate java process in a temporary
 * folder, and calls the calculation classes directly with small hand-worked series. run starts the
 * same JVM the tests use, with target/classes as the classpath, so the classes must be compiled
 * first, and it fails unless the exit code is 0. printed captures a demo's standard output and
 * keeps only the lines that parse as numbers.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import CSV.ReadCSV;
import Translate.RemoveStringArrayElements;
import Use_function.NormalizationDemo;
import Use_function.VWMAEvaluation;
import Use_function.VWMAExample;
import Use_function.VolumeFlowIndicatorF;
import Use_function.VolumeOscillatorM;

/** The Translate tools, run as programs, and the calculations the screens rest on. */
class ToolsTest {
	/** Runs a tool as its own program in dir, and returns what it printed. */
	static String run(Path dir, String tool) throws Exception {
		// directory(dir) makes the tool's relative paths, such as its language folders, resolve
		// inside the temporary folder.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				Paths.get("target/classes").toAbsolutePath().toString(), tool).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output is read to its end before waitFor, so a tool that prints a lot cannot stall
		// on a full pipe.
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	static Path english(Path dir) throws Exception {
		return Files.createDirectories(dir.resolve("article.wise.📑/English"));
	}

	/** Runs a demo main and returns the numbers it printed, one a line. */
	static double[] printed(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		// Lines are trimmed and kept only if made of digits, dots, E and a leading minus, so
		// labels and blank lines fall away.
		return Arrays.stream(buffer.toString(StandardCharsets.UTF_8).split("\n")).map(String::trim)
				.filter(line -> line.matches("-?[0-9.E]+")).mapToDouble(Double::parseDouble).toArray();
	}

	@Test
	void systemFolderCreatesAFilePerMenuLineAndKeepsExistingOnes(@TempDir Path dir) throws Exception {
		Path english = english(dir);
		// main.txt lists the files to create: the existing System.txt keeps its line, and
		// Extra.txt is created empty.
		Files.write(english.resolve("main.txt"), List.of("System", "Extra"));
		Files.write(english.resolve("System.txt"), List.of("kept"));
		run(dir, "Translate.System_folder");
		assertEquals(List.of("kept"), Files.readAllLines(english.resolve("System.txt")));
		assertEquals(0, Files.size(english.resolve("Extra.txt")));
	}

	@Test
	void languageCopiesEveryEnglishFileIntoEachLanguageFolder(@TempDir Path dir) throws Exception {
		Path english = english(dir);
		Files.write(english.resolve("System.txt"), List.of("Back", "Calculate"));
		// The French folder exists beforehand; the tool is expected to fill it from English and
		// leave the English file unchanged.
		Path french = Files.createDirectories(dir.resolve("article.wise.📑/French"));
		run(dir, "Translate.language");
		assertEquals(List.of("Back", "Calculate"), Files.readAllLines(french.resolve("System.txt")));
		assertEquals(List.of("Back", "Calculate"), Files.readAllLines(english.resolve("System.txt")));
	}

	@Test
	void removeStringArrayElementsLeavesOutTheKeptFilesAndPairsTheFolders(@TempDir Path dir) throws Exception {
		Path english = english(dir);
		Files.write(english.resolve("System.txt"), List.of("x"));
		Files.write(english.resolve("KEY.txt"), List.of("x"));
		// A second tree, without the mark in its name, which the printed Filename line pairs with
		// the English one.
		Files.createDirectories(dir.resolve("article.wise/English"));
		String out = run(dir, "Translate.RemoveStringArrayElements");
		// The tool prints its values run together with no separators, so the assertions match the
		// exact text; KEY.txt is left out of resultArray but still paired.
		assertTrue(out.contains("resultArray =System.txtR =article.wise.📑/English/System.txt"), out);
		assertTrue(!out.contains("resultArray =KEY.txt"), out);
		assertTrue(out.contains("Filename :article.wise/English/KEY.txtfilename :article.wise.📑/English/KEY.txt"), out);

		// a subfolder among the entries is passed over, and the files after it are still copied
		Files.createDirectories(english.resolve("sub"));
		Path french = Files.createDirectories(dir.resolve("French"));
		// The arguments are the target folders, the entry names, and the source paths in step with
		// those names.
		RemoveStringArrayElements.FileAccess(new String[] { french.toString() }, new String[] { "sub", "System.txt" },
				new String[] { english.resolve("sub").toString(), english.resolve("System.txt").toString() });
		assertEquals(List.of("x"), Files.readAllLines(french.resolve("System.txt")));
	}

	@Test
	void readCsvKeepsTheRowsWhoseColumnsAreAllNumeric(@TempDir Path dir) throws Exception {
		Path csv = dir.resolve("students.csv");
		// Rows with a non-numeric or missing column are dropped, and so is the blank row; 5.5
		// shows that decimals are kept.
		Files.write(csv, List.of("price,volume", "1,10", "x,20", "3", "4,abc", "6,", "", "5.5,50"));
		assertArrayEquals(new String[] { "1", "5.5" }, ReadCSV.Xmain(csv.toString()));
		assertArrayEquals(new String[] { "10", "50" }, ReadCSV.Ymain(csv.toString()));
		Path volumes = dir.resolve("volumes.csv");
		// Xmain reads a one-column file the same way, dropping the text and blank rows.
		Files.write(volumes, List.of("volume", "10", "x", "", "20"));
		assertArrayEquals(new String[] { "10", "20" }, ReadCSV.Xmain(volumes.toString()));
	}

	@Test
	void volumePriceDivergenceNeedsEvenSeriesAndFindsNoneWhenBothRise() {
		// Series of different lengths throw IllegalArgumentException; equal series that both rise
		// give both "no" findings.
		assertThrows(IllegalArgumentException.class, () -> Use_function.VolumePriceDivergence.main(new int[] { 1, 2 }, new int[] { 1 }));
		assertArrayEquals(new String[] { "No positive deviation", "No negative divergence" },
				Use_function.VolumePriceDivergence.main(new int[] { 1, 2 }, new int[] { 1, 2 }));
	}

	@Test
	void oscillatorAndFlowIndicatorRefuseTooShortSeries() {
		// Two volumes cannot fill a period of 3, and neither can one row.
		assertThrows(IllegalArgumentException.class, () -> VolumeOscillatorM.main(new int[] { 1, 2 }, 1, 3));
		assertThrows(IllegalArgumentException.class, () -> VolumeFlowIndicatorF.main(new int[] { 1 }, new int[] { 1 }, 3));
	}

	@Test
	void vwmaBacktestOnAShortSeries() {
		// VWMA over 2: 15, 25.25, 23; it rises at 30.5 (buy 10000 / 30.5) and falls at 15.5 (sell).
		// Returns 0 and r = 15.5 / 30.5 - 1: mean r / 2, deviation -r / 2, Sharpe (r / 2 - 0.02) / (-r / 2).
		String[] result = VWMAEvaluation.main(new double[] { 10, 20, 30.5, 15.5 }, new double[] { 1, 1, 1, 1 }, 2);
		double r = 15.5 / 30.5 - 1;
		assertEquals(r, Double.parseDouble(result[0]), 1e-9);
		assertEquals(-r, Double.parseDouble(result[1]), 1e-9);
		assertEquals((r / 2 - 0.02) / (-r / 2), Double.parseDouble(result[2]), 1e-9);
	}

	@Test
	void theLibrarysOwnVolumeFlowAndOscillator() {
		// (110 - 100) / 110 * 20 * 1000, then (99 - 110) / 99 * 30 * 1000, averaged over 2
		assertArrayEquals(new double[] { 1818.1818, -757.5758 },
				Use_function.VolumeFlowIndicator.main(new int[] { 100, 110, 99 }, new int[] { 10, 20, 30 }, 2), 1e-4);
		// means over 2 ending at rows 2 and 3 (250, 350) against means over 3 (200, 300)
		assertArrayEquals(new double[] { 25, 100.0 / 6 }, Use_function.VolumeOscillator.main(new int[] { 100, 200, 300, 400 }, 2, 3), 1e-9);
	}

	@Test
	void demoMains() {
		// Only the last ten numbers printed are checked.
		double[] vwma = printed(() -> VWMAExample.main(new String[0]));
		assertArrayEquals(new double[] { 100, 100, 100, 100, 106.1379, 107.8, 109, 109.7193, 110.8276, 112.3217 },
				Arrays.copyOfRange(vwma, vwma.length - 10, vwma.length), 1e-4);
		// NormalizationDemo scales 10, 15, 20, 25 and 30. Min-max gives (x - 10) / 20, so 0 to 1.
		// The z-scores use mean 20 and a standard deviation of the square root of 50, because the
		// squared deviations sum to 250 over 5 values. Each set of results is followed by the five
		// originals.
		double root50 = Math.sqrt(50);
		assertArrayEquals(new double[] { 0, 0.25, 0.5, 0.75, 1, 10, 15, 20, 25, 30, -10 / root50, -5 / root50, 0, 5 / root50,
				10 / root50, 10, 15, 20, 25, 30 }, printed(() -> NormalizationDemo.main(new String[0])), 1e-9);
	}
}
