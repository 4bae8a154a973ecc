/*
 * Drives the real screens through Swing. Each test opens a screen or the menu on the event thread,
 * finds buttons by the texts in their language tables and clicks them. It then reads back what
 * shows, the CSV files under data/<screen>/ and the chart windows. The helpers walk every showing
 * window's component tree, so assertions see only what is on screen, and closeWindows disposes
 * every window after each test so none carry over. Screens are reached by class name through
 * reflection, so each name in SCREENS must match a screen class and one of nat's getters.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;

/**
 * The program's windows, driven as a user drives them: by the buttons' language-file texts. The
 * timeout ends a test held by a modal dialog, which closeWindows then closes.
 */
@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
class ScreensTest {
	/**
	 * Each name is a screen class, the suffix of a nat getter and a folder under data.
	 */
	static final String[] SCREENS = { "PriceVolumeTren", "VolumeAcceleration", "VolumeFlowIndicator", "VolumeOscillator",
			"VolumePriceDivergence", "VolumeReversal", "VolumeWeightedAveragePrice", "VolumeWeightedMovingAverage" };

	/**
	 * Like Runnable but allowed to throw, so reflective calls can run inside onEdt.
	 */
	interface Action {
		void run() throws Exception;
	}

	/**
	 * Runs the action on the event thread and waits for it. A checked exception is wrapped in
	 * RuntimeException, which invokeAndWait then reports as an InvocationTargetException.
	 */
	static void onEdt(Action action) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Window.getWindows also lists hidden windows, so all of them are disposed, including a
		// modal dialog left by a test that timed out.
		onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	static List<Window> windows() {
		// Only showing windows count, because disposed frames can still appear in
		// Window.getWindows.
		return Arrays.stream(Window.getWindows()).filter(Window::isShowing).collect(Collectors.toList());
	}

	static List<Component> components() {
		List<Component> all = new ArrayList<>();
		windows().forEach(w -> collect(w, all));
		return all;
	}

	/**
	 * Depth-first with the parent before its children, so findFirst picks the first match in
	 * window order, then tree order.
	 */
	static void collect(Component c, List<Component> all) {
		all.add(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, all);
	}

	static String[] table(String screen) throws Exception {
		// The getters are static and take no arguments, so invoke gets a null target.
		return (String[]) nat.class.getMethod("get" + screen).invoke(null);
	}

	static String[] open(String screen) throws Exception {
		// Passes a null String[] as the only argument; the cast to Object stops varargs from
		// spreading it. A screen's main that read its args would therefore throw.
		onEdt(() -> Class.forName(screen).getMethod("main", String[].class).invoke(null, (Object) null));
		return table(screen);
	}

	/**
	 * Throws AssertionError instead of returning null, so a missing button fails the test with its
	 * text named.
	 */
	static JButton button(String text) {
		return (JButton) components().stream().filter(c -> c instanceof JButton && text.equals(((JButton) c).getText()))
				.findFirst().orElseThrow(() -> new AssertionError("no button " + text));
	}

	/** Clicks the showing button with this text; the click sound and the handler print no trace. */
	static void click(String text) throws Exception {
		JButton button = button(text);
		// System.err is swapped during the click because the handlers report failures only through
		// printStackTrace. Any trace text fails the assertion below, with the button text as its
		// message, and finally restores the stream even if the click throws.
		PrintStream err = System.err;
		ByteArrayOutputStream traces = new ByteArrayOutputStream();
		System.setErr(new PrintStream(traces, true));
		try {
			// invokeAndWait makes the whole handler finish before the traces are checked,
			// including the click sound and any window it opens.
			SwingUtilities.invokeAndWait(button::doClick);
		} finally {
			System.setErr(err);
		}
		assertEquals("", traces.toString(), text);
	}

	static List<String> calculate(String screen, String... fields) throws Exception {
		String[] table = open(screen);
		// The screen's static JFtxt array holds its input fields in order, and the given fields
		// fill them from index 0.
		JTextField[] JFtxt = (JTextField[]) Class.forName(screen).getDeclaredField("JFtxt").get(null);
		for (int i = 0; i < fields.length; i++)
			JFtxt[i].setText(fields[i]);
		// Deleting the old output first means the later reads see only what this click wrote.
		Files.deleteIfExists(Paths.get("data", screen, "data.csv"));
		click(table[2]);
		// The first JList found is the result window's list; orElseThrow fails the test if no
		// result window opened.
		JList<?> list = (JList<?>) components().stream().filter(c -> c instanceof JList).findFirst().orElseThrow();
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			shown.add((String) list.getModel().getElementAt(i));
		return shown;
	}

	static List<String> written(String screen, String file) throws Exception {
		// Relative to the working directory, so the tests must run from the folder that holds
		// data.
		return Files.readAllLines(Paths.get("data", screen, file));
	}

	/** The series count of each chart window showing. */
	static List<Integer> charts() {
		// Counts the series in each XChartPanel; a chart of another kind fails the cast with
		// ClassCastException.
		return components().stream().filter(c -> c instanceof XChartPanel)
				.map(c -> ((XYChart) ((XChartPanel<?>) c).getChart()).getSeriesMap().size()).collect(Collectors.toList());
	}

	@Test
	void mainMenuOpensEachScreenAndItsBackButtonReturns() throws Exception {
		// The titles are read before the menu opens, so after each back click the menu can be
		// checked for every screen's label.
		List<String> titles = new ArrayList<>();
		for (String screen : SCREENS)
			titles.add(table(screen)[0]);
		// AIS.main only calls MainMenu.show, so the menu is built on the event thread here.
		onEdt(() -> AIS.main(null));
		for (String screen : SCREENS) {
			String[] table = table(screen);
			click(table[0]);
			assertEquals(1, windows().size(), "the menu closes");
			assertTrue(components().stream().anyMatch(c -> c instanceof JLabel && (table[5] + "10").equals(((JLabel) c).getText())),
					screen + " shows the row count of its students.csv");
			click(table[1]);
			assertEquals(1, windows().size(), screen + " closes");
			assertTrue(components().stream().filter(c -> c instanceof JButton).map(c -> ((JButton) c).getText())
					.collect(Collectors.toList()).containsAll(titles), "the menu is back");
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "PriceVolumeTren", "VolumeAcceleration", "VolumeFlowIndicator", "VolumeOscillator",
			"VolumePriceDivergence", "VolumeReversal", "VolumeWeightedAveragePrice", "VolumeWeightedMovingAverage" })
	void referenceDatabaseAndResultButtonsReachTheDesktop(String screen) throws Exception {
		// The clicks are expected to add the targets they open as lines to the file named by
		// STUB_OPENER_LOG; if the variable is unset, Paths.get fails at once.
		Path log = Paths.get(System.getenv("STUB_OPENER_LOG"));
		Path folder = Paths.get("data", screen).toAbsolutePath();
		// VolumeAcceleration's result button is expected to open its data folder, and the others
		// their data.csv, which is created if absent so there is something to open.
		Path results = screen.equals("VolumeAcceleration") ? folder : folder.resolve("data.csv");
		if (!Files.exists(results))
			Files.createFile(results);
		// Lines already in the log are skipped, so openings from earlier tests cannot satisfy this
		// one.
		int before = Files.exists(log) ? Files.readAllLines(log).size() : 0;
		String[] table = open(screen);
		click(table[3]);
		click(table[4]);
		click(table[10]);
		List<String> expected = List.of((String) Class.forName(screen).getDeclaredField("URLname").get(null),
				folder.resolve("students.csv").toString(), folder.toString(), results.toString());
		List<String> opened = List.of();
		// Polls up to 100 times, 200 ms apart (about 20 seconds), because the openings can arrive
		// after the clicks return.
		for (int i = 0; i < 100 && !opened.containsAll(expected); i++) {
			Thread.sleep(200);
			List<String> lines = Files.readAllLines(log);
			// Math.min keeps subList in range if the log has fewer lines than before.
			opened = lines.subList(Math.min(before, lines.size()), lines.size());
		}
		assertTrue(opened.containsAll(expected), opened.toString());
	}

	@Test
	void priceVolumeTrendWritesThePvtAndItsBacktest() throws Exception {
		List<String> shown = calculate("PriceVolumeTren");
		List<String> csv = written("PriceVolumeTren", "data.csv");
		assertEquals("PVT: ", csv.get(0));
		// the sum of (p[i] - p[i-1]) / p[i-1] * v[i] over the sample rows, worked out by hand
		assertEquals(259.928, Double.parseDouble(csv.get(1)), 1e-3);
		assertEquals("Backtest of the PVT strategy", shown.get(0));
		// bought at 105, sold at 108, bought again at 109 and worth 115 at the end; the fall from
		// 110 to 108 is the deepest
		assertEquals(108.0 / 105 * 115 / 109 - 1, Double.parseDouble(shown.get(1).substring("Total return: ".length())), 1e-9);
		assertEquals(2.0 / 110, Double.parseDouble(shown.get(2).substring("Maximum drawdown: ".length())), 1e-9);
		assertEquals("PVT: " + csv.get(1), shown.get(4));
		// Six lines come before the rows, then one line per sample row, ten in all.
		assertEquals(6 + 10, shown.size());
		// One chart window holding three series.
		assertEquals(List.of(3), charts());
	}

	@Test
	void priceVolumeTrendKeepsEachPriceWithItsVolume(@TempDir Path dir) throws Exception {
		Path csv = dir.resolve("students.csv");
		// The header and the rows with a blank volume or a non-numeric price must be skipped as
		// whole rows, leaving three pairs whose prices and volumes stay together.
		Files.write(csv, List.of("price,volume", "100,1500", "105,1600", "110,", "abc,1700", "108,2000"));
		String database = PriceVolumeTren.filePath;
		// filePath is a public static field, so the test points it at the temporary file, and
		// finally restores it for the other tests.
		PriceVolumeTren.filePath = csv.toString();
		try {
			List<String> shown = calculate("PriceVolumeTren");
			// 5 / 100 * 1600 + 3 / 105 * 2000 over the rows that hold both
			assertEquals(80 + 6000.0 / 105, Double.parseDouble(written("PriceVolumeTren", "data.csv").get(1)), 1e-9);
			assertEquals(List.of("100.0                1500.0", "105.0                1600.0", "108.0                2000.0"), shown.subList(6, 9));
			assertEquals(List.of(3), charts());
		} finally {
			PriceVolumeTren.filePath = database;
		}
	}

	@Test
	void volumeAccelerationWritesVelocityAndAcceleration() throws Exception {
		List<String> shown = calculate("VolumeAcceleration");
		// Velocity holds the nine differences between neighbouring volumes of the ten rows, and
		// acceleration the eight differences of those; for example, 100 followed by -200 gives
		// -300.
		assertEquals(List.of("100.0", "-200.0", "600.0", "200.0", "100.0", "200.0", "-100.0", "-200.0", "-100.0"),
				written("VolumeAcceleration", "Velocity.csv"));
		assertEquals(List.of("-300.0", "800.0", "-400.0", "-100.0", "100.0", "-300.0", "-100.0", "100.0"),
				written("VolumeAcceleration", "Acceleration.csv"));
		assertEquals("Total return (%): 40.0", shown.get(0));
		// Three summary lines plus one entry for each of the nine velocities and eight
		// accelerations.
		assertEquals(3 + 9 + 8, shown.size());
		// Two chart windows of one series each.
		assertEquals(List.of(1, 1), charts());
	}

	@Test
	void volumeFlowIndicatorWritesTheVfiItsResultButtonOpens() throws Exception {
		// Period 3 in the single input field.
		List<String> shown = calculate("VolumeFlowIndicator", "3");
		List<String> csv = written("VolumeFlowIndicator", "data.csv");
		// over the prices, 100 to 115; the deepest fall is from 110 to 107
		assertEquals("Total return (%): 15.0", shown.get(0));
		assertEquals(300.0 / 110, Double.parseDouble(shown.get(1).substring("Maximum drawdown (%): ".length())), 1e-9);
		// Nine VFI values from ten rows, one for each price change.
		assertEquals(9, csv.size());
		// (105 - 100) / 105 * 1600 * 10000: the first VFI, which starts the exponential average
		assertEquals(761904.7619, Double.parseDouble(csv.get(0)), 1e-3);
		assertEquals("VFI: " + csv.get(0), shown.get(3));
		assertEquals(3 + 9, shown.size());
		assertEquals(List.of(1), charts());
	}

	@Test
	void volumeOscillatorWritesTheVo() throws Exception {
		List<String> shown = calculate("VolumeOscillator", "3", "5");
		List<String> csv = written("VolumeOscillator", "data.csv");
		// Six values: 10 rows, minus the longer period of 5, plus 1.
		assertEquals(6, csv.size());
		// (5600 / 3 - 1740) / 1740 * 100: the means of rows 2-4 and rows 0-4, both ending at row 4
		assertEquals(7.2797, Double.parseDouble(csv.get(0)), 1e-4);
		assertEquals("VO: " + csv.get(0), shown.get(3));
		assertEquals(3 + 6, shown.size());
		assertEquals(List.of(1), charts());
	}

	@ParameterizedTest
	@ValueSource(strings = { "VolumeOscillator", "VolumeWeightedMovingAverage" })
	void aPeriodThatIsNoNumberIsToldAndNothingIsWritten(String screen) throws Exception {
		String[] table = open(screen);
		((JTextField[]) Class.forName(screen).getDeclaredField("JFtxt").get(null))[0].setText("abc");
		Path csv = Paths.get("data", screen, "data.csv");
		Files.deleteIfExists(csv);
		// invokeLater instead of invokeAndWait, because the handler blocks in a modal dialog; the
		// loop then polls for the JOptionPane up to 100 times, 100 ms apart.
		SwingUtilities.invokeLater(button(table[2])::doClick);
		JOptionPane message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			message = (JOptionPane) components().stream().filter(c -> c instanceof JOptionPane).findFirst().orElse(null);
		}
		assertTrue(message != null && String.valueOf(message.getMessage()).startsWith("There is an error in filling in the period"));
		JOptionPane shown = message;
		// Disposing the dialog's window lets the handler return, and the empty onEdt waits until
		// it has before the file is checked.
		onEdt(() -> SwingUtilities.getWindowAncestor(shown).dispose());
		onEdt(() -> {});
		assertTrue(Files.notExists(csv));
	}

	@Test
	void volumePriceDivergenceWritesBothFindings() throws Exception {
		// The two findings are written as two lines of data.csv.
		List<String> shown = calculate("VolumePriceDivergence");
		assertEquals(List.of("There is a positive divergence", "There is a negative divergence"),
				written("VolumePriceDivergence", "data.csv"));
		assertEquals("Price: There is a positive divergence", shown.get(0));
		assertEquals(3 + 10, shown.size());
		assertEquals(List.of(2), charts());
	}

	@Test
	void volumeReversalWritesTheReversedVolumes() throws Exception {
		List<String> shown = calculate("VolumeReversal");
		assertEquals(List.of("2100", "2200", "2400", "2500", "2300", "2200", "2000", "1400", "1600", "1500"),
				written("VolumeReversal", "data.csv"));
		assertEquals("Total return (%): 40.0", shown.get(0));
		assertEquals("1500.0     2100.0       2100", shown.get(4));
		// Four summary lines plus one line per sample row.
		assertEquals(4 + 10, shown.size());
		assertEquals(List.of(2), charts());
	}

	@Test
	void volumeWeightedAveragePriceWritesTheVwap() throws Exception {
		List<String> shown = calculate("VolumeWeightedAveragePrice");
		List<String> csv = written("VolumeWeightedAveragePrice", "data.csv");
		assertEquals("VWAP: ", csv.get(0));
		// sum of price * volume over sum of volume: 2215100 / 20200
		assertEquals(109.6584, Double.parseDouble(csv.get(1)), 1e-4);
		assertEquals("VWAP: " + csv.get(1), shown.get(0));
		// bought at 105 as the price crosses the VWAP and held to 115; the deepest fall is 110 to 107
		assertEquals(115.0 / 105 - 1, Double.parseDouble(shown.get(1).substring("Total return: ".length())), 1e-9);
		assertEquals(3.0 / 110, Double.parseDouble(shown.get(2).substring("Maximum drawdown: ".length())), 1e-9);
		assertEquals(4 + 10 + 10, shown.size());
		// One chart window holding three series.
		assertEquals(List.of(3), charts());
	}

	@Test
	void volumeWeightedMovingAverageWritesTheVwma() throws Exception {
		List<String> shown = calculate("VolumeWeightedMovingAverage", "3");
		List<String> csv = written("VolumeWeightedMovingAverage", "data.csv");
		assertEquals(10, csv.size());
		// Ten values for ten rows, so rows before a full window of 3 also get one; the first
		// equals the first price, 100.
		assertEquals("100.0", csv.get(0));
		// rows 0-2 weighted by volume: (100 * 1500 + 105 * 1600 + 110 * 1400) / 4500
		assertEquals(104.8889, Double.parseDouble(csv.get(2)), 1e-4);
		assertEquals("VWMA: " + csv.get(2), shown.get(5));
		assertEquals(3 + 10, shown.size());
		assertEquals(List.of(1), charts());
	}
}
