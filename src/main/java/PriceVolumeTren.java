/*
 * Builds and shows a localized window for a price-volume trend calculation on the CSV at filePath.
 * showWindow loads both translation arrays, builds the right content panel, the left side panel
 * and the bottom menu, and places all three at absolute bounds derived from w and h. The menu's
 * calculate button reads the x and y columns, parses them, gets summary strings from
 * PriceVolumeTrendM and one value from PriceVolumeTrend, charts the data, writes the value to
 * data.csv and shows a text summary in ResultWindow. Every builder reads the shared static
 * TranslateSystem and PriceVolumeTren_2 arrays by fixed index.
 */
import CSV.ReadCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import Use_function.PriceVolumeTrend;
import Use_function.PriceVolumeTrendM;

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

public class PriceVolumeTren {
	// 讀取檔案用 宣告方法 全域變數
	public static JFrame f;
	/**
	 * Read once when the class initializes; it colours button text and the left panel's
	 * background.
	 */
	static Color getColor = AIS.getColor_JFrame;
	public static Color getColor_JButtonTXT = new Color(254, 186, 41);
	/**
	 * Frame size; with 1030x780 the left panel is w/3-20 = 323 wide, and the menu sits at y =
	 * 780-111 = 669 with height 780/11 = 70.
	 */
	public static int w = 1030; 
	public static int h = 780;
	/**
	 * Despite the names, these two are the frame's screen position (x 100, y 30) passed to
	 * setBounds.
	 */
	public static int win_JFrameWidth = 100;
	public static int win_JFramegetHeight = 30;
	static String[] TranslateSystem;
	/**
	 * These are filled by showWindow and must be loaded before any panel is built.
	 */
	static String[] PriceVolumeTren_2;
	/**
	 * Page opened by the left panel's first button through OpenEdgeBrowser.
	 */
	static String URLname = "https://www.sl886.com/blog/50?surname=%E9%87%8F%E5%83%B9%E6%9B%B2%E7%B7%9A+Volume+Price+Trend+%28PVT%29";
	/**
	 * Input CSV: the calculate button reads its columns, Frame_Panel shows its row count, and the
	 * DB button opens it together with filedata.
	 */
	static String filePath = "data/PriceVolumeTren/students.csv";
	static JTextField[] JFtxt = new JTextField[1];
	static String filedata = "data/PriceVolumeTren";
	
	/**
	 * Takes the frame so the back button can dispose it; it reloads TranslateSystem but reads
	 * PriceVolumeTren_2 as already loaded.
	 */
	public static JPanel menu(JFrame f) throws IOException {	
		TranslateSystem = nat.read_System();
		//Menu
		JPanel menu = new JPanel();
		// The menu has a null layout below, so each button's setBounds is its real position inside
		// this 1030x70 strip.
		menu.setBounds(w/3-20,h-h/7,w,h/11);
		menu.setBackground(new Color(240,240,240));
		menu.setLayout(null);
		
		
		// 按鈕選項
		JButton b1 = new JButton(PriceVolumeTren_2[2]);
		b1.setBounds(270,10,100,25);
		b1.setForeground(getColor);
		b1.setBackground(Color.white);
		b1.setFocusPainted(false);
		menu.add(b1);
		// 計算
		b1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// A failed click sound is only printed; the action still runs.
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				
				
				//read Document
				String[] x = ReadCSV.Xmain(filePath);
				// Each pair is printed to the console; the loop runs over x's length and reads y
				// at the same index.
				String[] y = ReadCSV.Ymain(filePath);
				System.out.println("\n");
				for(int i=0;i<x.length;i++) {
					System.out.println("x[" +i+"] = " +x[i] );
					System.out.println(" y[" +i+"] = " +y[i] );
				}
				// 創建一個與字符串陣列長度相同的整數陣列
		        int[] intArrayX = new int[x.length];
		        // Each cell is parsed twice: the int copy truncates toward zero ("12.7" gives 12
		        // and 12.7), and a non-numeric cell throws NumberFormatException out of the
		        // listener, stopping the action.
		        double[] ArrayX = new double[x.length];
		        // 使用循環逐一轉換每個字符串為Double類型，並將結果存入整數陣列中
		        for (int i = 0; i < x.length; i++) {
		            intArrayX[i] = (int) Double.parseDouble(x[i]);
		            ArrayX[i] = Double.parseDouble(x[i]);
		        }
		        
		        // 創建一個與字符串陣列長度相同的整數陣列
		        int[] intArrayY = new int[y.length];
		        double[] ArrayY = new double[y.length];
		        // 使用循環逐一轉換每個字符串為Double類型，並將結果存入整數陣列中
		        for (int i = 0; i < y.length; i++) {
		            intArrayY[i] = (int) Double.parseDouble(y[i]);
		            ArrayY[i] = Double.parseDouble(y[i]);
		         
		        }
		        
		        // The result's first three entries fill the summary lines below.
		        String[] name = PriceVolumeTrendM.main(ArrayX,ArrayY);
		        
		     // 計算
		        double vwap = PriceVolumeTrend.main(intArrayX, intArrayY);
		        // The value above comes from the truncated int arrays, not the doubles; it is
		        // charted, written to this file and shown in the summary.
		        String filePath_name = "data/PriceVolumeTren/data.csv";
		        // Open Chart
		        double[] data3 = new double[1];
		        // Chart draws this one-element array as a single point at x 2.5.
		        data3[0] = vwap;
		        // Series names: index 13 for the x column, 14 for the y column, 12 for the
		        // computed value.
		        String[] Name = new String[3];
		        Name[0] = PriceVolumeTren_2[13];
		        Name[1] = PriceVolumeTren_2[14];
		        Name[2] = PriceVolumeTren_2[12];
		        // Chart plots both ArrayX and ArrayY as y-values against indices 0..n-1, in its
		        // own window that closes without ending the program.
		        Chart.main(ArrayX,ArrayY,data3,Name);
		        
		     // 寫入資料到 CSV 文件中
		        try (FileWriter fw = new FileWriter(filePath_name);
		             PrintWriter pw = new PrintWriter(fw)) {
		            // data.csv is overwritten each run with two lines: the label, then the value.
		            pw.println(PriceVolumeTren_2[12]);
		            pw.println(vwap);
		            System.out.println("成功將 VWAP 寫入到 vwap.csv 文件中。");
		        } catch (IOException e1) {
		            // A write failure is only printed; the summary window still opens.
		            System.out.println("發生錯誤，無法寫入文件：" + e1.getMessage());
		        }
		     // 建立顯示內容 ArrayX ArrayY
		        String JOpname = PriceVolumeTren_2[17] + "\n"
		                + PriceVolumeTren_2[18] + name[0] + "\n"
		                + PriceVolumeTren_2[19] + name[1] + "\n"
		                + PriceVolumeTren_2[20] + name[2] + "\n"
		                + PriceVolumeTren_2[12] + vwap + "\n";
		        // Header row, then one "x y" row per pair, built as one string and split on
		        // newlines for ResultWindow.
		        JOpname += PriceVolumeTren_2[13] +"         "+ PriceVolumeTren_2[14] +"\n";
		        for (int i = 0; i < ArrayX.length; i++) {
		        
		        	JOpname += ArrayX[i] + "                " +ArrayY[i]+ "\n";
		        }
		     // 依分行符號切割成多行
		        String[] htmlLines = JOpname.split("\n");
		        ResultWindow.main(htmlLines);
			}
		});
		
		// 按鈕選項
		JButton b2 = new JButton(PriceVolumeTren_2[1]);
		b2.setForeground(getColor);
		b2.setBackground(Color.white);
		b2.setBounds(400,10,100,25);
		b2.setFocusPainted(false);
		menu.add(b2);
		
		
		// 回到上一頁
		b2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				// This frame is disposed before the main menu opens, so closing here does not end
				// the program.
				f.dispose();
				try {
					MainMenu.show();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		});
		return menu ;
	}
	
	/**
	 * No null layout is set here, so the label and both buttons are arranged by JPanel's default
	 * flow layout in the order added.
	 */
	public static JPanel Panel() throws IOException  {
		//創造Panel 新增畫面
				JPanel panel = new JPanel();
				//setBounds
				panel.setBounds(0,0,w/3-20,h);
				//setBackground 
				panel.setBackground(getColor);
				
				// HTML lets the label show a heading, blank lines and a second heading;
				// TranslateSystem[3] is also the frame title.
				String m = "<html><h2 style='color:white;'>"+TranslateSystem[3]+"<i>!</h2>"
						+ "<br>"
						+ "<br>"
						+ "<br>"
						+ "<br>"
						+"<h2 style='color:white'> " + PriceVolumeTren_2[0] + "</h2></html>";
				JLabel music_wise = new JLabel(m);
				music_wise.setForeground(getColor_JButtonTXT);
				panel.add(music_wise);
		
				// 新增一個按鈕
				JButton b0 = new JButton(PriceVolumeTren_2[3]);
				b0.setBounds(150,10,100,25);
				b0.setForeground(getColor);
				b0.setBackground(Color.white);
				//取消目前游標位置
				b0.setFocusPainted(false);
				panel.add(b0);
				
				// 執行動作
				b0.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						try {
							AIS.playClick();
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
							e1.printStackTrace();
						}
						OpenEdgeBrowser.main(URLname);
					}
				});
				
				// 新增一個按鈕
				JButton DB = new JButton(PriceVolumeTren_2[4]);
				DB.setBounds(150,10,100,25);
				DB.setForeground(getColor);
				DB.setBackground(Color.white);
				//取消目前游標位置
				DB.setFocusPainted(false);
				panel.add(DB);
				
				// 執行動作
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
				
				return panel ;
	}
	
	/**
	 * Right-hand content area: x 323, width 1030-343+5 = 692, height 780-70 = 710, with a null
	 * layout so children use their own bounds.
	 */
	public static JPanel Frame_Panel() throws IOException  {
		JPanel Frame_Panel ;
		
		//創造Panel 新增畫面
		Frame_Panel = new JPanel();
		//setBounds
		Frame_Panel.setBounds(w/3-20,0,w-w/3+5,h-h/11);
		//setBackground 
		Frame_Panel.setBackground(Color.white);
		Frame_Panel.setLayout(null);
		
		// Heading colour comes from AIS.colorString inside the HTML, so the setForeground call
		// below does not colour this heading text.
		String Frame_Panel_name = "<html><h2 style='color:"+AIS.colorString+";'>"+TranslateSystem[3]+"<br><br>" + PriceVolumeTren_2[0] + "</h2>"
				+ "<h2>"+TranslateSystem[6]+"</h2></html>";
		JLabel music_wise2 = new JLabel(Frame_Panel_name);
		music_wise2.setForeground(getColor_JButtonTXT);
		music_wise2.setBounds(10,20,500,200);
		Frame_Panel.add(music_wise2);
		
		
		// This local named System shadows java.lang.System for the rest of the method, so
		// System.out cannot be used below it.
		JPanel System = new JPanel();
		System.setBounds(10,220,500,500);
		//setBackground 
		System.setBackground(Color.white);
		System.setLayout(null);
		Frame_Panel.add(System);
		
		final int lab_name  = 8;
		JLabel lab[] = new JLabel[lab_name];
		// Shared x offset for labels and the button: (343-90)/2 = 126 with integer division.
		int W = (w/3-90)/2;
		lab[0] = JLabel_tool.JLabel(13,PriceVolumeTren_2[4],W,-40,550,100);
		// Shows Read_data's result minus one; a return of 11 displays 10.
		String CSV_data = String.valueOf( (data.Read_data(filePath)-1));
		lab[1] = JLabel_tool.JLabel(13,PriceVolumeTren_2[5]+CSV_data,W,-10,550,100);
		lab[2] = JLabel_tool.JLabel(13,PriceVolumeTren_2[6],W,40,550,100);
		lab[3] = JLabel_tool.JLabel(13,PriceVolumeTren_2[7],W,90,550,100);
		lab[4] = JLabel_tool.JLabel(13,PriceVolumeTren_2[8],W,130,550,100);
		lab[5] = JLabel_tool.JLabel(13,PriceVolumeTren_2[9],W,180,550,100);
		lab[6] = JLabel_tool.JLabel(13,PriceVolumeTren_2[10],W,220,550,100);
		lab[7] = JLabel_tool.JLabel(13,PriceVolumeTren_2[11],W,250,550,100);
		
		// Labels are placed from y -40 to 250, each 100 high, so neighbouring labels overlap
		// vertically.
		for(int i = 0 ; i < lab.length ; i++)System.add(lab[i]);
		
		
		// Uses the same text as lab[6] and opens the file the calculate button writes.
		JButton EvaluationDB = new JButton(PriceVolumeTren_2[10]);
		EvaluationDB.setBounds(W,320,200,25);
		EvaluationDB.setForeground(getColor);
		EvaluationDB.setBackground(Color.white);
		//取消目前游標位置
		EvaluationDB.setFocusPainted(false);
		System.add(EvaluationDB);
		
		// 執行動作
		EvaluationDB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					AIS.playClick();
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
					e1.printStackTrace();
				}
				// Same path the calculate button writes to.
				String namefile = "data/PriceVolumeTren/data.csv";
				OpenFileWithDesktop.main(namefile);
			}
		});
		return Frame_Panel;
	}

	public static void main(String[] args) throws IOException {
		showWindow();		
	}
				
	/**
	 * Translations must load first because Frame_Panel and Panel index into both arrays; the frame
	 * is kept in a local, which is the one menu's back button disposes.
	 */
	private static void showWindow() throws IOException {
		//讀取多語系
		TranslateSystem = nat.read_System();
		PriceVolumeTren_2 = nat.getPriceVolumeTren();
		
		
		//創造 JFrame
		JFrame f = new JFrame(TranslateSystem[3]);
        
        //Add the ICON Image in JFrame Button
        // Toolkit loads the image lazily, so a missing file throws nothing here.
        Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath);
        
        f.setIconImage(icon);
		
		//右邊 內容面板
		JPanel Frame_Panel = Frame_Panel();
		//左邊 按鈕座位元
		JPanel panel = Panel();
		//菜單
		JPanel menu = menu(f);
		
		//放置
		f.add(panel);
		// Positions come from each panel's own bounds once the layout below is set to null before
		// the frame is shown.
		f.add(menu);
		f.add(Frame_Panel);
		
        //設定JFrame 的 數值框架
        f.setBounds(win_JFrameWidth, win_JFramegetHeight, w, h);
        // 關閉 Layout
        f.setLayout(null);
        // 禁止調整大小
        f.setResizable(false);
        // 該框架可見
        f.setVisible(true);
	}
	
	/**
	 * Arithmetic mean by summing then dividing; {1, 2, 3} gives 6/3 = 2.0.
	 */
	public static double mean(double[] values) {
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        // An empty array gives 0.0/0, which is NaN rather than an exception.
        return sum / values.length;
    }
	
	// 將一個 double[][] 轉換為 String[][]
    public static String[][] convertToStringArray(double[][] data) {
        // Every row is sized from the first row, so each row must be no longer than data[0]; an
        // empty outer array throws at data[0].
        String[][] result = new String[data.length][data[0].length];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                // Double.toString always keeps a decimal part, so 3 becomes "3.0" and 2.5 stays
                // "2.5".
                result[i][j] = Double.toString(data[i][j]);
            }
        }
        return result;
    }
}
