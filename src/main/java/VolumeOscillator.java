import CSV.ReadCSV;
import CSV.WriteCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import Use_function.VolumeOscillatorM;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Builds a fixed-size window from three absolutely placed panels; all fields are static, so every
 * window opened from this class shares the same inputs and language text.
 */
public class VolumeOscillator {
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
	static String[] VolumeOscillator_2;/* read VolumeOscillator data */
	static String URLname = "https://zh.wikipedia.org/zh-tw/%E6%8C%AF%E7%9B%AA%E6%8C%87%E6%A8%99";// Wikipedia
	static String filePath = "data/VolumeOscillator/students.csv";
	static JTextField JFtxt[] = new JTextField[2];
	static String filedata = "data/VolumeOscillator";

	public static JPanel menu(JFrame f) throws IOException {
		TranslateSystem = nat.read_System();
		// menu
		JPanel menu = new JPanel();
		menu.setBounds(w / 3 - 20, h - h / 7, w, h / 11);// x,y,w,h
		menu.setBackground(new Color(240, 240, 240));
		menu.setLayout(null);
		/* menu button */
		JButton b1 = new JButton(VolumeOscillator_2[2]);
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
				String TxtId1 = JFtxt[0].getText();
				// An empty or non-numeric field shows a message and ends the click before any file
				// is written or window opened.
				double X, Y;
				try {
					X = Double.parseDouble(TxtId1);
					String TxtId2 = JFtxt[1].getText();
					Y = Double.parseDouble(TxtId2);
				} catch (NumberFormatException e1) {
					JOptionPane.showMessageDialog(null, "There is an error in filling in the periods", "Message title", 1);
					return;
				}

				String[] x = ReadCSV.Xmain(filePath);
				int[] intArrayX = new int[x.length];// compute
				double[] ArrayX = new double[x.length];// chart
				for (int i = 0; i < x.length; i++) {// read for data then into String to double
					// The int cast truncates toward zero, so "12.7" becomes 12 and "-3.9" becomes
					// -3; ArrayX keeps the full value.
					intArrayX[i] = (int) Double.parseDouble(x[i]);
					ArrayX[i] = Double.parseDouble(x[i]);
				}

				/* compute && data match */
				String filePath_name = "data/VolumeOscillator/data.csv";
				String[] voname = VolumeOscillatorM.main(intArrayX, X, Y);
				/* window name mean */
				String JOpname = VolumeOscillator_2[18] + voname[0] + "\n" + VolumeOscillator_2[19] + voname[1] + "\n"
						+ VolumeOscillator_2[20] + voname[2];
				/* set data into comput */
				double vo[] = VolumeOscillatorM.getVO();
				String[] voStrings = new String[vo.length];
				for (int i = 0; i < vo.length; i++) {
					voStrings[i] = String.valueOf(vo[i]);
				}
				/* WRITE for files */
				WriteCSV.writeOneColumn(filePath_name, voStrings);
				// graph
				LineChartExample.main(voStrings);

				String datafil = JOpname + "\n";/* mean_inf into window */
				/* set data into window */
				for (int i = 0; i < voStrings.length; i++) {
					datafil = datafil + VolumeOscillator_2[12] + voStrings[i] + "\n";
				}
				// split drops trailing empty strings, so the final "\n" adds no blank line; a
				// translated label holding "\n" still splits into extra lines.
				String[] htmlLines = datafil.split("\n");

				ResultWindow.main(htmlLines);// call ResultWindow class (GUI) open

			}
		});
		// menu button-------------------------------------------------------------
		// menu button
		JButton b2 = new JButton(VolumeOscillator_2[1]);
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
				// f is the frame passed to menu, so only this window closes before the index
				// window opens.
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
		// Width is 1030 / 3 - 20 = 343 - 20 = 323 with integer division; Frame_Panel and menu
		// start at that x.
		panel.setBounds(0, 0, w / 3 - 20, h);// x,y,w,h
		panel.setBackground(getColor);
		String m = "<html><h2 style='color:white;'>" + TranslateSystem[3] + "<i>!</h2><br><br><br><br><h2 style='color:white'> "
				+ VolumeOscillator_2[0] + "</h2></html>";
		JLabel music_wise = new JLabel(m);
		music_wise.setForeground(getColor_JButtonTXT);// html JLabel m setForeground different color
		panel.add(music_wise);

		/* panel button */
		JButton b0 = new JButton(VolumeOscillator_2[3]);// Wikipedia
		// This panel keeps JPanel's default FlowLayout, so the bounds given to b0 and DB are
		// overridden and both buttons flow after the label instead of stacking at 150,10.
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
		JButton DB = new JButton(VolumeOscillator_2[4]);// DB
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

				OpenFileWithDesktop.DB(filePath, filedata);
			}
		});
		return panel;
	}

	public static JPanel Frame_Panel() throws IOException {
		// panel customized
		JPanel Frame_Panel = new JPanel();
		// Starts at x 323 with width 1030 - 343 + 5 = 692 and height 780 - 70 = 710.
		Frame_Panel.setBounds(w / 3 - 20, 0, (w - (w / 3)) + 5, h - (h / 11));// x,y,w,h
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null);

		String Frame_Panel_name = "<html><h2 style='color:" + AIS.colorString + ";'>" + TranslateSystem[3]
				+ "<br><br>" + VolumeOscillator_2[0]/* Title */ + "</h2><h2>" + TranslateSystem[6] + "</h2></html>";
		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(getColor_JButtonTXT);// html JLabel m setForeground different color
		music_wise2.setBounds(10, 20, 500, 200);
		Frame_Panel.add(music_wise2);
		// Frame_Panel text

		int setColumns_wise = 20;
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
		int lab_name = 10;/* lebel name count */
		JLabel lab[] = new JLabel[lab_name];
		/* JLabel_tool.JLabel(JLabel size,txt.code,x,y,w,h) */
		int W = (w / 3 - 90) / 2;
		lab[0] = JLabel_tool.JLabel(13, VolumeOscillator_2[4] /* DB */, W, -40, 550, 100);
		// row count without header
		String CSV_data = String.valueOf(data.Read_data(filePath) - 1);
		lab[1] = JLabel_tool.JLabel(13, VolumeOscillator_2[5] + CSV_data /* DB data */, W, -10, 550, 100);
		lab[2] = JLabel_tool.JLabel(13, VolumeOscillator_2[6], W, 40, 550, 100);
		lab[3] = JLabel_tool.JLabel(13, VolumeOscillator_2[7], W, 90, 550, 100);
		lab[4] = JLabel_tool.JLabel(13, VolumeOscillator_2[8], W, 130, 550, 100);

		lab[5] = JLabel_tool.JLabel(13, VolumeOscillator_2[9], W, 180, 550, 100);
		lab[6] = JLabel_tool.JLabel(13, VolumeOscillator_2[10], W, 220, 550, 100);
		lab[7] = JLabel_tool.JLabel(13, VolumeOscillator_2[11], W, 250, 550, 100);
		lab[8] = JLabel_tool.JLabel(13, VolumeOscillator_2[15], W, 320, 550, 100);
		lab[9] = JLabel_tool.JLabel(13, VolumeOscillator_2[16], W, 350, 550, 100);

		for (int i = 0; i < lab.length; i++) {
			System.add(lab[i]);// call JLabel method
		}

		JFtxt[0] = new JTextField();
		JFtxt[0].setColumns(setColumns_wise);
		// Fields sit at x 126 + 50 + 150 = 326, inside the 500-wide panel; b1 reads JFtxt[0] as X
		// and JFtxt[1] as Y.
		JFtxt[0].setBounds(W + 50 + 150, 360, 50, 20);
		System.add(JFtxt[0]);
		JFtxt[1] = new JTextField();
		JFtxt[1].setColumns(setColumns_wise);
		JFtxt[1].setBounds(W + 50 + 150, 400, 50, 20);
		System.add(JFtxt[1]);

		JButton FDB = new JButton(VolumeOscillator_2[10]);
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
				String namefile = "data/VolumeOscillator/data.csv";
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
		VolumeOscillator_2 = nat.getVolumeOscillator();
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

	// Convert a string array to a double array
	public static double[] convertStringArrayToDouble(String[] stringArray) {
		double[] doubleArray = new double[stringArray.length];
		for (int i = 0; i < stringArray.length; i++) {
			try {
				doubleArray[i] = Double.parseDouble(stringArray[i]);
			} catch (NumberFormatException e) {
				// Handle invalid input (e.g., non-numeric string)
				System.out.println("Invalid number format for: " + stringArray[i]);
				// A non-numeric entry is printed and stored as 0; a null entry throws
				// NullPointerException, which this catch does not cover.
				doubleArray[i] = 0;
			}
		}
		return doubleArray;
	}

}// end class
