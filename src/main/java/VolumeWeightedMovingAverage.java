/*
 * Builds a fixed-size Swing window from three absolutely positioned panels: a coloured left panel
 * with link and data-file buttons, a white content panel with labels and a period text field, and
 * a bottom menu with compute and back buttons. showWindow loads the translated text arrays from
 * nat first, because all three panel builders index into them. The compute handler reads the
 * period from JFtxt[0], reads the X and Y columns of the students CSV, and runs VWMAEvaluation and
 * VWMAExample. It writes the results as one column to data.csv, charts them and lists them in a
 * ResultWindow. The static helpers at the end convert arrays and average values.
 */
import CSV.ReadCSV;
import CSV.WriteCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import Use_function.VWMAEvaluation;
import Use_function.VWMAExample;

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

public class VolumeWeightedMovingAverage {

	public static JFrame f;

	static Color getColor = AIS.getColor_JFrame;

	public static Color getColor_JButtonTXT = new Color(254, 186, 41);
	/**
	 * Frame width 1030. With integer division w/3 is 343, so the left panel is 323 wide, the menu
	 * and content panels start at x 323, and the content panel is 1030 - 343 + 5 = 692 wide.
	 */
	public static int w = 800 + 230;
	public static int h = 780;
	public static int win_JFrameWidth = 100;
	public static int win_JFramegetHeight = 30;
	/**
	 * Both arrays are filled by showWindow before any panel is built; every label and button text
	 * below is read from them by index.
	 */
	static String[] TranslateSystem;
	static String[] VolumeWeightedMovingAverage_2;
	/**
	 * Address opened by the b0 button through OpenEdgeBrowser.
	 */
	static String URLname = "https://zh.wikipedia.org/zh-tw/%E6%8C%AF%E7%9B%AA%E6%8C%87%E6%A8%99";
	/**
	 * Input CSV: read for the X and Y columns by the compute handler, counted for a label in
	 * Frame_Panel, and opened by the DB button.
	 */
	static String filePath = "data/VolumeWeightedMovingAverage/students.csv";
	/**
	 * Only JFtxt[0] is assigned, in Frame_Panel, and it is read by the compute handler in menu.
	 */
	static JTextField [] JFtxt = new JTextField[2];
	static String filedata = "data/VolumeWeightedMovingAverage";

	public static JPanel menu (JFrame f) throws IOException {

		TranslateSystem = nat.read_System();

		JPanel menu = new JPanel(); 

		// Bottom strip: y = 780 - 780/7 = 780 - 111 = 669, height 780/11 = 70.
		menu.setBounds(w / 3 -20,h - h/7,w,h/11);
		menu.setBackground(new Color(240,240,240));
		menu.setLayout(null); 


		JButton b1 = new JButton(VolumeWeightedMovingAverage_2[2]);
		b1.setBounds(270,10,100,25); 
		b1.setForeground(getColor);
		b1.setBackground(Color.white); 
		b1.setFocusPainted(false); 
		menu.add(b1);

		b1.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e) {

				// Each handler calls AIS.playClick() first. A failure is only printed, and the
				// handler goes on with its action.
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				// The text is read when the button is clicked, not when the panel is built.
				String TxtId1 = JFtxt[0].getText();

				// Empty or non-numeric input shows a message and ends the handler.
				double X;
				try {
					// The period is parsed as a double and then cast to int at both later calls,
					// so "3.7" is used as 3.
					X= Double.parseDouble(TxtId1);
				} catch (NumberFormatException e1) {
					JOptionPane.showMessageDialog(null, "There is an error in filling in the period", "Message title", 1);
					return;
				}


				// The X and Y columns are parsed into separate arrays that are paired by index in
				// the two calls below.
				String[] x = ReadCSV.Xmain(filePath);
				String[] y = ReadCSV.Ymain(filePath);

				double ArrayX[] = new double[x.length];
				for (int i = 0; i < x.length; i++) {				
					ArrayX[i] = Double.parseDouble(x[i]);
				}

				double Arrayy[] = new double[y.length];
				for (int i = 0; i < y.length; i++) {				
					Arrayy[i] = Double.parseDouble(y[i]);
				}

				// The same path the EvaluationDB button in Frame_Panel opens, so that button shows
				// the output of the latest compute.
				String filePath_name = "data/VolumeWeightedMovingAverage/data.csv";

				//資料評估
				String[] name = VWMAEvaluation.main(ArrayX, Arrayy, (int)X);
				//加權移動平均結果
				double[] vo = VWMAExample.main(ArrayX, Arrayy, (int)X);

				// The results are turned into strings once and reused for the CSV, the chart and
				// the result text.
				String[] voStrings = new String[vo.length];
				for (int i = 0; i < vo.length; i++) {
					voStrings[i] = String.valueOf(vo[i]);
				}

				WriteCSV.writeOneColumn(filePath_name, voStrings);

				LineChartExample.main(voStrings);

				// Three evaluation lines, each prefixed by translated labels 16, 17 and 18.
				String JOpname = VolumeWeightedMovingAverage_2[16]+name[0] + "\n" + VolumeWeightedMovingAverage_2[17]+ name[1] +"\n" + VolumeWeightedMovingAverage_2[18]+name[2] +"\n" ;

				String datafil = "" ;  

				datafil = datafil + JOpname;

				// Each result gets its own line prefixed by label 12, so the results 1.5 and 2.0
				// add the lines "<label 12>1.5" and "<label 12>2.0".
				for (int i = 0; i < voStrings.length; i++) {
					datafil =  datafil + VolumeWeightedMovingAverage_2[12] + voStrings[i] + "\n";
				}

				// Splitting on newlines gives ResultWindow one element per line; String.split
				// drops the trailing empty string, so n results give 3 + n lines.
				String[] htmlLines = datafil.split("\n");

				ResultWindow.main(htmlLines);



			}

		}); 

		JButton b2 = new JButton(VolumeWeightedMovingAverage_2[1]);
		b2.setForeground(getColor);
		b2.setBackground(Color.white); 
		b2.setBounds(400,10,100,25); 
		b2.setFocusPainted(false); 
		menu.add(b2);

		b2.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e) {

				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				// The current window is disposed before MainMenu.show opens the main menu.
				f.dispose();


				try {
					MainMenu.show();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

			}
		}); 


		return menu;


	}


	/**
	 * Left panel keeps JPanel's default FlowLayout, so the setBounds calls on b0 and DB are
	 * replaced by the layout, which places them after the label.
	 */
	public static JPanel Panel () throws IOException{ 

		JPanel panel = new JPanel(); 
		panel.setBounds(0,0,w/3 -20,h);
		panel.setBackground(getColor); 

		String m ="<html>" + "<h2 style='color:white;'>"+TranslateSystem[3] + "<i>"+"!"+"</h2>"  + "<br><br><br><br>"+"<h2 style='color:white'> "+VolumeWeightedMovingAverage_2[0]+"</h2>" + "</html>";
		
		JLabel music_wise = new JLabel(m);	
		music_wise.setForeground(getColor_JButtonTXT);
		panel.add(music_wise);


		JButton b0 = new JButton(VolumeWeightedMovingAverage_2[3]); 
		b0.setBounds(150,10,100,25); 
		b0.setForeground(getColor);
		b0.setBackground(Color.white); 
		b0.setFocusPainted(false); 
		panel.add(b0);

		b0.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e) {

				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				// Opens URLname through OpenEdgeBrowser.
				OpenEdgeBrowser.main(URLname);

			}
		}); 

		JButton DB = new JButton(VolumeWeightedMovingAverage_2[4]);
		DB.setBounds(150,10,100,25); 
		DB.setForeground(getColor);
		DB.setBackground(Color.white); 
		DB.setFocusPainted(false); 
		panel.add(DB);


		DB.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e) {

				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				// Passes both the CSV file and its folder to OpenFileWithDesktop.DB.
				OpenFileWithDesktop.DB(filePath,filedata);
			}

		});


		return panel;

	}

	public static JPanel Frame_Panel() throws IOException{

		JPanel Frame_Panel = new JPanel();
		// Height is 780 - 70 = 710, so this panel ends where the bottom menu begins.
		Frame_Panel.setBounds(w / 3 - 20,0,w - w / 3 +5,h-h/11);
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null); 

		String Frame_Panel_name = "<html>"+"<h2 style='color:"+AIS.colorString+";'>"+TranslateSystem[3]+"<br><br>"+VolumeWeightedMovingAverage_2[0]+"</h2>"+"<h2>"+TranslateSystem[6]+"</h2>" + "</html>";
		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(getColor_JButtonTXT);
		music_wise2.setBounds(10,20,500,200); 
		Frame_Panel.add(music_wise2);  

		int setColumns_wise = 20;
		// Inside this method the local panel named System hides java.lang.System, so System.out
		// cannot be used here.
		JPanel System = new JPanel(); 
		System.setBounds(10,220,500,500);
		System.setBackground(Color.white); 

		System.setLayout(null);
		Frame_Panel.add(System); 



		int lab_name = 9;
		JLabel [] lab =  new JLabel[lab_name] ;

		// Left x of the labels: (343 - 90) / 2 = 126 with integer division.
		int W = (w/3 -90) /2;


		lab[0]  = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[4], W, -40, 550,100);

		// The count from data.Read_data less one is shown after label 5.
		String CSV_data = String.valueOf(data.Read_data(filePath)-1);

		lab[1]  = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[5] +CSV_data, W, -10, 550,100);

		lab[2] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[6], W, 40, 550,100);

		lab[3] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[7], W, 90, 550,100);

		lab[4] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[8], W, 130, 550,100);

		lab[5] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[9], W, 180, 550,100);

		lab[6] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[10], W, 220, 550,100);

		lab[7] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[11], W, 250, 550,100);

		lab[8] = JLabel_tool.JLabel( 13, VolumeWeightedMovingAverage_2[15], W, 320, 550,100);

		for (int i = 0; i < lab.length; i++) {
			System.add(lab[i]); 
		}

		// 創建輸入框
		JFtxt[0] = new JTextField(); JFtxt[0].setColumns(setColumns_wise); 
		// The period field sits at x 126 + 200 = 326, y 360, inside the System panel.
		JFtxt[0].setBounds(W +50+150,360,50,20);
		System.add(JFtxt[0]);

		// Reuses label 10 as its text and opens the data.csv written by the compute handler.
		JButton EvaluationDB = new JButton(VolumeWeightedMovingAverage_2[10]);
		EvaluationDB.setBounds(W,320,200,25); 
		EvaluationDB.setForeground(getColor);
		EvaluationDB.setBackground(Color.white); 
		EvaluationDB.setFocusPainted(false); 
		System.add(EvaluationDB);

		EvaluationDB.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e) {

				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}

				String namefile = "data/VolumeWeightedMovingAverage/data.csv";

				OpenFileWithDesktop.main(namefile);

			}
		});  


		return Frame_Panel;

	}

	public static void main(String [] args) throws IOException {

		showWindow(); 

	}

	private static void showWindow() throws IOException { 

		// Loading both arrays here must come before the panel builders, which read
		// TranslateSystem[3], [6] and many VolumeWeightedMovingAverage_2 entries.
		TranslateSystem = nat.read_System();

		VolumeWeightedMovingAverage_2 = nat.getVolumeWeightedMovingAverage();

		JFrame f = new JFrame(TranslateSystem[3]);

		Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath);

		f.setIconImage(icon);

		// Frame_Panel is built first; it creates JFtxt[0], which the menu's compute handler reads.
		JPanel Frame_Panel =  Frame_Panel();
		JPanel panel = Panel();
		JPanel menu = menu (f);


		f.add(panel);
		f.add(menu);
		f.add(Frame_Panel);

		// The frame is placed at (100, 30) with size 1030 x 780. The null layout set next lets the
		// panels keep their own bounds.
		f.setBounds(win_JFrameWidth,win_JFramegetHeight,w,h);

		f.setLayout(null); 
		f.setResizable(false); 
		f.setVisible(true); 

	} 

	/**
	 * Plain average of the values; an empty array gives 0.0 / 0, which is NaN.
	 */
	public static double mean(double[] values) {
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        return sum / values.length;
    }

	/**
	 * Column count is taken from data[0], so data must be non-empty and no row may be longer than
	 * the first.
	 */
	public static String[][] convertToStringArray(double[][] data) {
        String[][] result = new String[data.length][data[0].length]; // 建立相同大小的陣列
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                result[i][j] = Double.toString(data[i][j]);
            }
        }
        return result;
    }

	/**
	 * For {"1.5", "abc"} it prints a message for "abc" and returns {1.5, 0.0}.
	 */
	public static double[] convertStringArrayToDouble(String[] stringArray) {
        double[] doubleArray = new double[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            try {
                doubleArray[i] = Double.parseDouble(stringArray[i]);
            } catch (NumberFormatException e) {
                // 無法轉換成浮點數的字串以預設值 0.0 代替，並繼續轉換其他字串
                System.out.println("Invalid number format for: " + stringArray[i]);
                doubleArray[i] = 0.0;
            }
        }
        return doubleArray;
    }



}
