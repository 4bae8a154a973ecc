/*
 * Builds a fixed-size Swing window that reads one column of a CSV file, runs a volume-reversal
 * computation on it, and then charts, saves and lists the result. showWindow loads the translated
 * text arrays first. It then builds the info area (Frame_Panel), the coloured side panel (Panel)
 * and the bottom button bar (menu), and places them at absolute positions in a null-layout frame.
 * The calculate button reads the x column of students.csv and passes the truncated integers to
 * Use_function.VolumeReversal. It then plots the reversed volumes against the inputs, writes them
 * to data.csv and shows a text table in ResultWindow. Labels and buttons take their text by index
 * from TranslateSystem and VolumeReversal_2, so both arrays must be loaded before any panel method
 * runs.
 */
import CSV.ReadCSV;
import CSV.WriteCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VolumeReversal {

	public static JFrame f;

	/**
	 * Shared with AIS: it is the side panel background and the text colour of every button.
	 */
	static Color getColor = AIS.getColor_JFrame;
	public static Color getColor_JButtonTXT = new java.awt.Color(254, 186, 41);

	/**
	 * The frame size from which every panel bound is derived. For example, the side panel width is
	 * w / 3 - 20 = 343 - 20 = 323, and the menu starts at y = h - h / 7 = 780 - 111 = 669.
	 */
	public static int w = 1030;
	public static int h = 780;
	public static int win_JFrameWidth = 100;
	public static int win_JFramegetHeight = 30;
	/**
	 * Translated text tables, filled from nat in showWindow. Each UI string is picked by a fixed
	 * index, so the tables must have at least as many entries as the highest index used, which is
	 * 17 here.
	 */
	static String TranslateSystem[];
	static String VolumeReversal_2[];

	static String URLname = "https://en.wikipedia.org/wiki/Volume-weighted_average_price";

	/**
	 * The input CSV: the calculate button reads it, Frame_Panel counts its rows, and the DB button
	 * opens it.
	 */
	static String filePath = "data/VolumeReversal/students.csv";

	static JTextField[] JFtxt = new JTextField[1];
	static String filedata = "data/VolumeReversal";

	/**
	 * Returns the bottom bar holding the calculate button and the back button. The frame argument
	 * is the one the back button disposes, since the frame built in showWindow is a local and not
	 * the static field.
	 */
	public static JPanel menu(JFrame f) throws IOException {
		TranslateSystem = nat.read_System();
		JPanel menu = new JPanel();
		// Starts right of the 323-pixel side panel at y 669, with height h / 11 = 70.
		menu.setBounds(w / 3 - 20, h - h / 7, w, h / 11);
		menu.setBackground(new Color(240, 240, 240));
		menu.setLayout(null);

		// VolumeReversal_2 is filled in showWindow, so it must be loaded before menu is
		// called.
		JButton b1 = new JButton(VolumeReversal_2[2]);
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

				// ReadCSV.Xmain supplies the x column as strings; each value is echoed to the
				// console for tracing.
				String[] x = ReadCSV.Xmain(filePath);
				System.out.println("\n");
				for (int i = 0; i < x.length; i++) {
					System.out.println("x[" + i + "] = " + x[i]);
				}

				int[] intArrayX = new int[x.length];
				double[] ArrayX = new double[x.length];

				// Each cell is parsed twice: the truncated int feeds the computation and the full
				// double is kept for the chart and the table. For example, "12.7" becomes 12 and
				// 12.7. A non-numeric cell throws NumberFormatException here and ends the handler
				// before anything is drawn or saved.
				for (int i = 0; i < x.length; i++) {
					intArrayX[i] = (int) Double.parseDouble(x[i]);
					ArrayX[i] = Double.parseDouble(x[i]);
				}

				String name[] = Use_function.VolumeReversal.main(intArrayX);

				// The header holds the three name lines, then a column-title line built from
				// entries 15 to 17, which matches the three columns appended in the loop below.
				String JOpname = VolumeReversal_2[12] + name[0] + "\n" + VolumeReversal_2[13] + name[1] + "\n"
						+ VolumeReversal_2[14] + name[2] + "\n" + VolumeReversal_2[15] + "      " + VolumeReversal_2[16]
						+ "     " + VolumeReversal_2[17] + "\n";
				// Read straight after main on the same input. The loop below indexes ArrayX with
				// the same i, so this array must be no longer than the input column.
				int file[] = Use_function.VolumeReversal.getReversedVolume();

				double[] Chart = new double[file.length];
				String[] CSV1 = new String[file.length];
				for (int i = 0; i < file.length; i++) {
					Chart[i] = file[i];
					CSV1[i] = file[i] + "";
					// One table row per value: the input, the reversed value as a double and as an
					// int, for example "12.7     9.0       9".
					JOpname += ArrayX[i] + "     " + Chart[i] + "       " + file[i] + "\n";
				}

				// Entries 15 and 16 label the two series, the same titles used for the input and
				// reversed columns of the table.
				ChartExample.main(ArrayX, Chart, VolumeReversal_2[15], VolumeReversal_2[16]);

				String filePath_name = "data/VolumeReversal/data.csv";
				// Overwrites the output file that the EvaluationDB button in Frame_Panel opens.
				WriteCSV.writeOneColumn(filePath_name, CSV1);
				// ResultWindow takes the text as an array of lines, so the newline-joined table is
				// split back into one entry per line.
				String[] htmlLines = JOpname.split("\n");
				ResultWindow.main(htmlLines); // OpenHTMLText

			}
		});

		JButton b2 = new JButton(VolumeReversal_2[1]);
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
				// The window is closed before the main menu is shown, so only one of the two is
				// open.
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
	 * Builds the left column holding the heading and the URL and DB buttons. This panel keeps the
	 * default JPanel layout, so that layout manager places its children and their setBounds values
	 * have no lasting effect.
	 */
	public static JPanel Panel() throws IOException {

		JPanel panel = new JPanel();
		panel.setBounds(0, 0, w / 3 - 20, h);
		panel.setBackground(getColor);

		String m = "<html><h2 style='color:white;'>" + TranslateSystem[3]
				+ "<i>!</h2><br><br><br><br><h2 style='color:white'> " + VolumeReversal_2[0] + "</h2></html>";

		JLabel music_wise = new JLabel(m);
		music_wise.setForeground(new Color(254, 186, 41));
		panel.add(music_wise);

		JButton b0 = new JButton(VolumeReversal_2[3]); // URL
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

		JButton DB = new JButton(VolumeReversal_2[4]); // Database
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

				// Hands both the data folder and the input file path to the desktop helper.
				OpenFileWithDesktop.DB(filedata, filePath);
			}
		});
		return panel;
	}

	/**
	 * Builds the white info area to the right of the side panel, 692 by 710 pixels (w - w / 3 + 5
	 * by h - h / 11), using absolute positioning.
	 */
	public static JPanel Frame_Panel() throws IOException {

		JPanel Frame_Panel = new JPanel();
		Frame_Panel.setBounds(w / 3 - 20, 0, w - w / 3 + 5, h - h / 11);
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null);

		String Frame_Panel_name = "<html><h2 style='color:" + AIS.colorString + ";'>" + TranslateSystem[3] + "<br><br>"
				+ VolumeReversal_2[0] + "</h2><h2>" + TranslateSystem[6] + "</h2></html>";

		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(new Color(254, 186, 41)); // 254, 186, 41
		music_wise2.setBounds(10, 20, 500, 200);
		Frame_Panel.add(music_wise2);


		// This local is named System, so inside this method System refers to the panel and not to
		// java.lang.System.
		JPanel System = new JPanel();
		System.setBounds(10, 220, 500, 500);
		System.setBackground(Color.white);
		System.setLayout(null);
		Frame_Panel.add(System);

		int lab_name = 8;
		JLabel[] lab = new JLabel[lab_name];
		// The shared left offset for labels and the button: (343 - 90) / 2 = 126.
		int W = (w / 3 - 90) / 2;

		lab[0] = JLabel_tool.JLabel(13, VolumeReversal_2[4], W, -40, 550, 100);
		// Shows the row count from data.Read_data minus one; for example, a returned 11 displays
		// as 10.
		String CSV_data = String.valueOf(data.Read_data(filePath) - 1);
		lab[1] = JLabel_tool.JLabel(13, VolumeReversal_2[5] + CSV_data, W, -10, 550, 100);
		lab[2] = JLabel_tool.JLabel(13, VolumeReversal_2[6], W, 40, 550, 100);
		lab[3] = JLabel_tool.JLabel(13, VolumeReversal_2[7], W, 90, 550, 100);
		lab[4] = JLabel_tool.JLabel(13, VolumeReversal_2[8], W, 130, 550, 100);
		lab[5] = JLabel_tool.JLabel(13, VolumeReversal_2[9], W, 180, 550, 100);
		lab[6] = JLabel_tool.JLabel(13, VolumeReversal_2[10], W, 220, 550, 100);
		lab[7] = JLabel_tool.JLabel(13, VolumeReversal_2[11], W, 250, 550, 100);

		for (int i = 0; i < lab.length; i++) {
			System.add(lab[i]);
		}

		// Opens the data.csv written by the calculate button. The file exists only after at least
		// one calculation has run.
		JButton EvaluationDB = new JButton(VolumeReversal_2[10]); // Database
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
				String namefile = "data" + "/VolumeReversal" + "/data.csv";
				OpenFileWithDesktop.main(namefile);
			}
		});
		return Frame_Panel;
	}

	public static void main(String[] args) throws IOException {
		showWindow();

	}

	/**
	 * Loads both text tables before any panel is built, because each builder indexes them. The
	 * three panels are then added to a frame whose null layout keeps their explicit bounds.
	 */
	private static void showWindow() throws IOException {
		TranslateSystem = nat.read_System();
		VolumeReversal_2 = nat.getVolumeReversal();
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
		// An empty array gives 0.0 / 0, which is NaN, and no exception is thrown.
		return sum / values.length;
	}

	public static String[][] convertToStringArray(double[][] data) {
		// The column count is taken from row 0. At least one row must exist, and no row may be
		// longer than the first, or the inner loop writes past the allocated width.
		String[][] result = new String[data.length][data[0].length];

		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				result[i][j] = Double.toString(data[i][j]);
			}
		}

		return result;
	}
}
