/*
 * Builds a fixed-size Swing window that reads two columns of a CSV file, computes a
 * volume-weighted average price from them, and then charts, saves and lists the result. showWindow
 * loads the translated text arrays, then builds the info area (Frame_Panel), the coloured side
 * panel (Panel) and the bottom bar (menu), and places them in a null-layout frame. The calculate
 * button reads the x and y columns of students.csv as doubles and passes them to VWAPCalculatorm
 * for three descriptive strings and to VWAPCalculator for the single average. It then charts them,
 * writes the average to data.csv and lists everything in ResultWindow. All UI text comes by index
 * from TranslateSystem and VolumeWeightedAveragePrice_2, which must be loaded before any panel
 * method runs.
 */
import CSV.ReadCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import Use_function.VWAPCalculator;
import Use_function.VWAPCalculatorm;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VolumeWeightedAveragePrice {

	public static JFrame f;

	static Color getColor = AIS.getColor_JFrame;
	public static Color getColor_JButtonTXT = new java.awt.Color(254, 186, 41);

	/**
	 * The frame size from which every panel bound is derived. For example, the side panel width is
	 * 1030 / 3 - 20 = 323, and the bottom bar height is 780 / 11 = 70.
	 */
	public static int w = 1030;
	public static int h = 780;
	public static int win_JFrameWidth = 100;
	public static int win_JFramegetHeight = 30;
	static String TranslateSystem[];
	/**
	 * Filled from nat in showWindow. The highest index used is 17, so the table needs at least 18
	 * entries.
	 */
	static String VolumeWeightedAveragePrice_2[];

	static String URLname = "https://en.wikipedia.org/wiki/Volume-weighted_average_price";

	/**
	 * The input CSV: the calculate button reads both of its columns, Frame_Panel counts its rows,
	 * and the DB button opens it.
	 */
	static String filePath = "data/VolumeWeightedAveragePrice/students.csv";

	static JTextField[] JFtxt = new JTextField[1];
	static String filedata = "data/VolumeWeightedAveragePrice";

	/**
	 * Returns the bottom bar holding the calculate and back buttons. The frame parameter is the
	 * one the back button disposes, because showWindow builds its frame as a local.
	 */
	public static JPanel menu(JFrame f) throws IOException {
		TranslateSystem = nat.read_System();
		JPanel menu = new JPanel();
		menu.setBounds(w / 3 - 20, h - h / 7, w, h / 11);
		menu.setBackground(new Color(240, 240, 240));
		menu.setLayout(null);

		// VolumeWeightedAveragePrice_2 is filled in showWindow and must be loaded before
		// this runs.
		JButton b1 = new JButton(VolumeWeightedAveragePrice_2[2]);
		b1.setBounds(270, 10, 100, 25);
		b1.setForeground(getColor);
		b1.setBackground(Color.white);
		b1.setFocusPainted(false);
		menu.add(b1);
		b1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}

				// Both columns come from the same file. The print loop reads y[i] for every index
				// of x, so y must have at least as many entries as x.
				String[] x = ReadCSV.Xmain(filePath);
				String[] y = ReadCSV.Ymain(filePath);
				System.out.println("\n");
				for (int i = 0; i < x.length; i++) {
					System.out.println("x[" + i + "] = " + x[i]);
					System.out.println(" y[" + i + "] = " + y[i]);
				}

				double[] ArrayX = new double[x.length];

				// Any non-numeric cell throws NumberFormatException here and ends the handler
				// before the chart, the file or the result window.
				for (int i = 0; i < x.length; i++) {
					ArrayX[i] = Double.parseDouble(x[i]);
				}
				double[] ArrayY = new double[y.length];
				for (int i = 0; i < y.length; i++) {
					ArrayY[i] = Double.parseDouble(y[i]);
				}

				// name supplies three strings shown after the average in the result text, at
				// positions 0 to 2.
				String name[] = VWAPCalculatorm.main(ArrayX, ArrayY);

				double vwap = VWAPCalculator.main(ArrayX, ArrayY);
				String filePath_name = "data/VolumeWeightedAveragePrice/data.csv";
				// The single average is wrapped in a one-element array because Chart takes it as a
				// series, next to the x and y data.
				double[] data3 = new double[1];
				data3[0] = vwap;

				// The labels are ordered x, y, then average, matching the argument order of Chart.
				// They reuse the prefixes 13, 14 and 12 that label the same values in the result
				// text.
				String[] Name = new String[3];
				Name[0] = VolumeWeightedAveragePrice_2[13];
				Name[1] = VolumeWeightedAveragePrice_2[14];
				Name[2] = VolumeWeightedAveragePrice_2[12];
				Chart.main(ArrayX, ArrayY, data3, Name);

				// Try-with-resources closes both writers even on failure. FileWriter without
				// append replaces the file with two lines: the label from entry 12 and the
				// average. A write error is only printed, so the result window still opens.
				try (FileWriter fw = new FileWriter(filePath_name); PrintWriter pw = new PrintWriter(fw)) {
					pw.println(VolumeWeightedAveragePrice_2[12]);
					pw.println(vwap);
					System.out.println("成功將 VWAP 寫入到 vwap.csv 文件中。");
				} catch (IOException e1) {
					System.out.println("發生錯誤，無法寫入文件：" + e1.getMessage());
				}

				// The average comes first, then the three name lines; the raw input values follow.
				String JOpname = VolumeWeightedAveragePrice_2[12] + vwap + "\n" + VolumeWeightedAveragePrice_2[15]
						+ name[0] + "\n" + VolumeWeightedAveragePrice_2[16] + name[1] + "\n"
						+ VolumeWeightedAveragePrice_2[17] + name[2] + "\n";
				// All x values are listed before all y values, each loop using the length of its
				// own column, so unequal columns still print fully here.
				for (int i = 0; i < x.length; i++) {
					JOpname += VolumeWeightedAveragePrice_2[13] + x[i] + "\n";
				}
				for (int i = 0; i < y.length; i++) {
					JOpname += VolumeWeightedAveragePrice_2[14] + y[i] + "\n";
				}
				// ResultWindow takes one array entry per displayed line, so the text is split on
				// the newlines it was built with.
				String[] htmlLines = JOpname.split("\n");
				ResultWindow.main(htmlLines); // OpenHTMLText

			}

		});

		JButton b2 = new JButton(VolumeWeightedAveragePrice_2[1]);
		b2.setForeground(getColor);
		b2.setBackground(Color.white);
		b2.setBounds(400, 10, 100, 25);
		b2.setFocusPainted(false);
		menu.add(b2);
		b2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}
				// The window is closed before the main menu is shown.
				f.dispose();
				try {
					MainMenu.show();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		});

		return menu;
	}

	/**
	 * Builds the left column holding the heading and the URL and DB buttons. The panel keeps the
	 * default JPanel layout, so that layout manager positions its children regardless of their
	 * setBounds calls.
	 */
	public static JPanel Panel() throws IOException {

		JPanel panel = new JPanel();
		panel.setBounds(0, 0, w / 3 - 20, h);
		panel.setBackground(getColor);

		String m = "<html><h2 style='color:white;'>" + TranslateSystem[3]
				+ "<i>!</h2><br><br><br><br><h2 style='color:white'> " + VolumeWeightedAveragePrice_2[0] + "</h2></html>";

		JLabel music_wise = new JLabel(m);
		music_wise.setForeground(new Color(254, 186, 41));
		panel.add(music_wise);

		JButton b0 = new JButton(VolumeWeightedAveragePrice_2[3]); // URL
		b0.setBounds(150, 10, 100, 25);
		b0.setForeground(getColor);
		b0.setBackground(Color.white);
		b0.setFocusPainted(false);
		panel.add(b0);
		b0.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();

				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}
				OpenEdgeBrowser.main(URLname);
			}
		});

		JButton DB = new JButton(VolumeWeightedAveragePrice_2[4]); // Database
		DB.setBounds(150, 10, 100, 25);
		DB.setForeground(getColor);
		DB.setBackground(Color.white);
		DB.setFocusPainted(false);
		panel.add(DB);
		DB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}

				// Passes the input file and the data folder to the desktop helper.
				OpenFileWithDesktop.DB(filePath, filedata);
			}
		});
		return panel;
	}

	/**
	 * Builds the white info area to the right of the side panel. It has a title label and a nested
	 * absolute-layout panel of eight text lines plus a button.
	 */
	public static JPanel Frame_Panel() throws IOException {

		JPanel Frame_Panel = new JPanel();
		Frame_Panel.setBounds(w / 3 - 20, 0, w - w / 3 + 5, h - h / 11);
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null);

		String Frame_Panel_name = "<html><h2 style='color:" + AIS.colorString + ";'>" + TranslateSystem[3] + "<br><br>"
				+ VolumeWeightedAveragePrice_2[0] + "</h2><h2>" + TranslateSystem[6] + "</h2></html>";

		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(new Color(254, 186, 41)); // 254, 186, 41
		music_wise2.setBounds(10, 20, 500, 200);
		Frame_Panel.add(music_wise2);


		// Naming this local System means that, within this method, System resolves to the panel
		// and not to java.lang.System.
		JPanel System = new JPanel();
		System.setBounds(10, 220, 500, 500);
		System.setBackground(Color.white);
		System.setLayout(null);
		Frame_Panel.add(System);

		int lab_name = 8;
		JLabel[] lab = new JLabel[lab_name];
		// The common left offset: (343 - 90) / 2 = 126.
		int W = (w / 3 - 90) / 2;

		lab[0] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[4], W, -40, 550, 100);
		// Displays the Read_data count minus one; for example, 21 shows as 20.
		String CSV_data = String.valueOf(data.Read_data(filePath) - 1);
		lab[1] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[5] + CSV_data, W, -10, 550, 100);
		lab[2] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[6], W, 40, 550, 100);
		lab[3] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[7], W, 90, 550, 100);
		lab[4] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[8], W, 130, 550, 100);
		lab[5] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[9], W, 180, 550, 100);
		lab[6] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[10], W, 220, 550, 100);
		lab[7] = JLabel_tool.JLabel(13, VolumeWeightedAveragePrice_2[11], W, 250, 550, 100);

		for (int i = 0; i < lab.length; i++) {
			System.add(lab[i]);
		}

		// Opens the data.csv written by the calculate button, which holds the label line and the
		// average.
		JButton EvaluationDB = new JButton(VolumeWeightedAveragePrice_2[10]); // Database
		EvaluationDB.setBounds(W, 320, 200, 25);
		EvaluationDB.setForeground(getColor);
		EvaluationDB.setBackground(Color.white);
		EvaluationDB.setFocusPainted(false);
		System.add(EvaluationDB);
		EvaluationDB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException
						| InterruptedException e1) {
					e1.printStackTrace();
				}
				String namefile = "data" + "/VolumeWeightedAveragePrice" + "/data.csv";
				OpenFileWithDesktop.main(namefile);
			}
		});
		return Frame_Panel;
	}

	public static void main(String[] args) throws IOException {
		showWindow();

	}

	/**
	 * Both text tables are loaded before the panel builders index them. The panels are then placed
	 * in a null-layout, non-resizable frame so that their pixel bounds stay fixed.
	 */
	private static void showWindow() throws IOException {
		TranslateSystem = nat.read_System();
		VolumeWeightedAveragePrice_2 = nat.getVolumeWeightedAveragePrice();
		JFrame f = new JFrame(TranslateSystem[3]); // 物件初始化

		Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath); // 路徑
		f.setIconImage(icon);

		JPanel Frame_Panel = Frame_Panel();
		JPanel panel = Panel();
		JPanel menu = menu(f);

		f.add(panel);
		f.add(menu);
		f.add(Frame_Panel);

		f.setBounds(win_JFrameWidth, win_JFramegetHeight, w, h); /// 大小
		f.setLayout(null);
		f.setResizable(false);
		f.setVisible(true);
	}

	public static double mean(double[] values) {
		double sum = 0.0;
		for (double value : values) {
			sum += value;
		}
		// Returns NaN for an empty array, since 0.0 is divided by zero.
		return sum / values.length;
	}

	public static String[][] convertToStringArray(double[][] data) {
		// The width is taken from the first row. The input needs at least one row, and no later
		// row may exceed that width.
		String[][] result = new String[data.length][data[0].length];

		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				result[i][j] = Double.toString(data[i][j]);
			}
		}

		return result;
	}
}
