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

/**
 * Builds a fixed-size window from three absolutely placed panels; all fields are static and shared
 * by every window this class opens.
 */
public class VolumePriceDivergence {
	/* WIndow */
	public static JFrame f;
	/* color */
	static Color getColor = AIS.getColor_JFrame;/* windowns color */
	public static Color getColor_JButtonTXT = new Color(254, 186, 41);/* JButton color */
	/* windows size */
	public static int w = 1030;
	public static int h = 780;
	// window position
	public static int win_JFrameWidth = 100;// win draw x
	public static int win_JFramegetHeight = 30;// win draw y

	/* lang */
	static String[] TranslateSystem;/* read System data */
	static String[] VolumePriceDivergence_2;/* read VolumePriceDivergence data */
	static String URLname = "https://en.wikipedia.org/wiki/Volume-weighted_average_price";// Wikipedia
	static String filePath = "data/VolumePriceDivergence/students.csv";
	static JTextField JFtxt[] = new JTextField[1];
	static String filedata = "data/VolumePriceDivergence";

	public static JPanel menu(JFrame f) throws IOException {
		TranslateSystem = nat.read_System();
		// menu
		JPanel menu = new JPanel();
		menu.setBounds(w / 3 - 20, h - h / 7, w, h / 11);// x,y,w,h
		menu.setBackground(new Color(240, 240, 240));
		menu.setLayout(null);
		/* menu button */
		JButton b1 = new JButton(VolumePriceDivergence_2[2]);
		b1.setBounds(270, 10, 100, 25);
		b1.setForeground(getColor);// set font color
		b1.setBackground(Color.white);
		b1.setFocusPainted(false);// del color default
		menu.add(b1);
		b1.addActionListener(new ActionListener() {// JButton action set

			public void actionPerformed(ActionEvent e) {

				try {
					// A failure in AIS.playClick is only printed, so the calculation still runs.
					AIS.playClick();// song
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				// read X & Y
				String[] x = ReadCSV.Xmain(filePath);
				String[] y = ReadCSV.Ymain(filePath);

				System.out.println("\n");
				int[] intArrayX = new int[x.length];// compute
				double[] ArrayX = new double[x.length];// chart
				for (int i = 0; i < x.length; i++) {// read for data then into String to double
					// The int cast truncates toward zero: "12.7" becomes 12 and "-3.9" becomes -3;
					// ArrayX and Arrayy keep the full values for the listing and chart.
					intArrayX[i] = (int) Double.parseDouble(x[i]);
					ArrayX[i] = Double.parseDouble(x[i]);
				}
				int[] intArrayY = new int[y.length];// compute
				double[] Arrayy = new double[y.length];// chart
				// Both loops run to x.length, so y must have at least as many entries as x; the
				// listing below indexes Arrayy the same way.
				for (int i = 0; i < x.length; i++) {// read for data then into String to double
					intArrayY[i] = (int) Double.parseDouble(y[i]);
					Arrayy[i] = Double.parseDouble(y[i]);

				}

				/* compute */
				String[] name = Use_function.VolumePriceDivergence.main(intArrayX, intArrayY);
				// name needs at least two entries; keys 12 and 13 label them here and also head
				// the columns below.
				String JOpname = VolumePriceDivergence.VolumePriceDivergence_2[12] + name[0] + "\n"
						+ VolumePriceDivergence.VolumePriceDivergence_2[13] + name[1] + "\n";

				JOpname = JOpname + VolumePriceDivergence.VolumePriceDivergence_2[12] + "  "
						+ VolumePriceDivergence.VolumePriceDivergence_2[13] + "\n";
				for (int i = 0; i < ArrayX.length; i++) {
					// Each row shows x and y separated by eight spaces, under the header line
					// built above.
					JOpname = JOpname + ArrayX[i] + "        " + Arrayy[i];
					JOpname = JOpname + "\n";

				}

				// graph
				ChartExample.main(ArrayX, Arrayy, VolumePriceDivergence.VolumePriceDivergence_2[12],
						VolumePriceDivergence.VolumePriceDivergence_2[13]);
				/* WRITE for files */
				String filePath_name = "data/VolumePriceDivergence/data.csv";
				// Only the computed result strings are written, not the input rows.
				WriteCSV.writeOneColumn(filePath_name, name);

				// split drops trailing empty strings, so the final "\n" leaves no blank line at
				// the end.
				String[] htmlLines = JOpname.split("\n");
				ResultWindow.main(htmlLines);// call ResultWindow class (GUI) open
			}
		});
		// menu button-------------------------------------------------------------
		// menu button
		JButton b2 = new JButton(VolumePriceDivergence_2[1]);
		b2.setForeground(getColor);
		b2.setBackground(Color.white);
		b2.setBounds(400, 10, 100, 25);
		b2.setFocusPainted(false);
		menu.add(b2);
		b2.addActionListener(new ActionListener() {// JButton action set

			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();// song
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				f.dispose();// close win
				try {
					MainMenu.show();// open index win
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
			}

		});
		return menu;
	}

	public static JPanel Panel() throws IOException {
		// panel customized
		JPanel panel = new JPanel();
		panel.setBounds(0, 0, w / 3 - 20, h);// x,y,w,h
		panel.setBackground(getColor);
		String m = "<html><h2 style='color:white;'>" + TranslateSystem[3] + "<i>!</h2><br><br><br><br><h2 style='color:white'> "
				+ VolumePriceDivergence_2[0] + "</h2></html>";
		JLabel music_wise = new JLabel(m);
		music_wise.setForeground(getColor_JButtonTXT);// html JLabel m setForeground different color
		panel.add(music_wise);

		/* panel button */
		JButton b0 = new JButton(VolumePriceDivergence_2[3]);// Wikipedia
		// This panel keeps the default FlowLayout, so the bounds given to b0 and DB are overridden
		// and the buttons flow after the label.
		b0.setBounds(150, 10, 100, 25);
		b0.setForeground(getColor);// set font color
		b0.setBackground(Color.white);
		b0.setFocusPainted(false);// del color default
		panel.add(b0);
		b0.addActionListener(new ActionListener() {// JButton action set
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();// song
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				OpenEdgeBrowser.main(URLname);
			}
		});
		// panel button----------------------------------------------------------------------
		/* panel button */
		JButton DB = new JButton(VolumePriceDivergence_2[4]);// DB
		DB.setBounds(150, 10, 100, 25);
		DB.setForeground(getColor);// set font color
		DB.setBackground(Color.white);
		DB.setFocusPainted(false);// del color default
		panel.add(DB);
		DB.addActionListener(new ActionListener() {// JButton action set
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();// song
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				OpenFileWithDesktop.DB(filedata, filePath);
			}
		});
		return panel;
	}

	public static JPanel Frame_Panel() throws IOException {
		// panel customized
		JPanel Frame_Panel = new JPanel();
		Frame_Panel.setBounds(w / 3 - 20, 0, (w - (w / 3)) + 5, h - (h / 11));// x,y,w,h
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null);

		String Frame_Panel_name = "<html><h2 style='color:" + AIS.colorString + ";'>" + TranslateSystem[3] + "<br><br>"
				+ VolumePriceDivergence_2[0]/* Title */ + "</h2><h2>" + TranslateSystem[6] + "</h2></html>";
		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(getColor_JButtonTXT);// html JLabel m setForeground different color
		music_wise2.setBounds(10, 20, 500, 200);
		Frame_Panel.add(music_wise2);
		// Frame_Panel text

		/* System */
		JPanel System = new JPanel();
		// In this method System names this panel, not java.lang.System, so System.out cannot be
		// reached here.
		System.setBounds(10, 220, 500, 500);
		System.setBackground(Color.white);
		System.setLayout(null);
		// JLabel set
		Frame_Panel.add(System);

		/* f's label set X,Y */
		// Eight labels, using keys 4 to 11 in order.
		int lab_name = 8;/* lebel name count */
		JLabel lab[] = new JLabel[lab_name];
		/* JLabel_tool.JLabel(JLabel size,txt.code,x,y,w,h) */
		int W = (w / 3 - 90) / 2;
		lab[0] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[4] /* DB */, W, -40, 550, 100);
		// row count without header
		String CSV_data = String.valueOf(data.Read_data(filePath) - 1);
		lab[1] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[5] + CSV_data /* DB data */, W, -10, 550, 100);
		lab[2] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[6], W, 40, 550, 100);
		lab[3] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[7], W, 90, 550, 100);
		lab[4] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[8], W, 130, 550, 100);

		lab[5] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[9], W, 180, 550, 100);
		lab[6] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[10], W, 220, 550, 100);
		lab[7] = JLabel_tool.JLabel(13, VolumePriceDivergence_2[11], W, 250, 550, 100);

		for (int i = 0; i < lab.length; i++) {
			System.add(lab[i]);// call JLabel method
		}

		JButton FDB = new JButton(VolumePriceDivergence_2[10]);
		FDB.setBounds(W, 320, 200, 25);
		FDB.setForeground(getColor);// set font color
		FDB.setBackground(Color.white);
		FDB.setFocusPainted(false);// del color default
		System.add(FDB);
		FDB.addActionListener(new ActionListener() {// JButton action set

			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();// song
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				String namefile = "data/VolumePriceDivergence/data.csv";
				OpenFileWithDesktop.main(namefile);

			}
		});
		return Frame_Panel;
	}

	public static void main(String[] args) throws IOException {
		showWindow();
	}

	private static void showWindow() throws IOException {
		/* Language loaded before GUI */
		TranslateSystem = nat.read_System();
		// Every panel method indexes these arrays, so both must be loaded before Frame_Panel,
		// Panel and menu run.
		VolumePriceDivergence_2 = nat.getVolumePriceDivergence();
		/* JFrame */
		JFrame f = new JFrame(TranslateSystem[3]);
		Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath); // source of frame Icon
		f.setIconImage(icon);
		/* calling method category/ getaccess */
		JPanel Frame_Panel = Frame_Panel();
		JPanel panel = Panel();
		JPanel menu = menu(f);
		// system----------------------------------------------------------
		/* sort order */
		f.add(panel);
		f.add(menu);
		f.add(Frame_Panel);
		// set Frame size
		f.setBounds(win_JFrameWidth, win_JFramegetHeight, w, h);
		f.setLayout(null);
		f.setResizable(false);
		// open Frame
		f.setVisible(true);
	}

	// Calculate the mean of an array
	public static double mean(double[] values) {
		double sum = 0;
		for (double value : values) {
			sum += value;
		}
		// An empty array gives 0.0 / 0, which is NaN rather than an exception.
		return sum / values.length;
	}

	// Convert a two-dimensional double array to a two-dimensional string array
	public static String[][] convertToStringArray(double[][] data) {
		// Rows are sized from row 0, so an empty outer array throws, and no row may be longer than
		// row 0.
		String[][] result = new String[data.length][data[0].length];
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				result[i][j] = Double.toString(data[i][j]);
			}
		}
		return result;
	}
}// end class
