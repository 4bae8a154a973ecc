/*
 * Builds a fixed-size Swing window that runs a volume acceleration calculation on the column read
 * by ReadCSV.Xmain and shows the results. showWindow first loads the two localized string arrays
 * into static fields. It then builds the right panel, the left panel and the bottom menu, all of
 * which index into those arrays, so the loading has to come first. The menu's calculate button
 * parses the CSV values and passes them to Use_function.VolumeAcceleration. It then charts the
 * velocity and acceleration series, writes them to CSV and lists everything in a ResultWindow. The
 * other buttons play a click sound and open a web page, the data folder or the main menu.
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

/**
 * <p>
 * 本程序用于在 GUI 界面中计算成交量均价加速度
 * <p>
 * 包含功能：计算成交量均价加速度、打开相关文件等功能
 */

public class VolumeAcceleration{
    public static JFrame f;
    /**
     * Read from AIS once, when this class is loaded; it colors the left panel and the text of
     * every button.
     */
    static Color getColor=AIS.getColor_JFrame;
    //************************************
    //* 自定义全局变量(int/String/Color)
    //************************************
    public static Color getColor_JButtonTXT=new Color(254,186,41);
    /**
     * Frame size in pixels, from which every panel bound is derived; for example w/3-20 = 343-20 =
     * 323 is where the left panel ends and where the right panel and menu begin.
     */
    public static int w=1030;
    public static int h=780;
    // -----
    public static int win_JFrameWidth=100;
    /**
     * This and win_JFrameWidth give the screen position of the frame's top-left corner, passed to
     * setBounds in showWindow.
     */
    public static int win_JFramegetHeight=30;
    // -----
    static String[] TranslateSystem;
    /**
     * Localized texts loaded in showWindow and used here as captions, label text and result-line
     * prefixes; indices up to 16 are read, so the array needs at least 17 entries.
     */
    static String[] VolumeAcceleration_2;
    // -----
    static String URLname="https://en.wikipedia.org/wiki/Volume-weighted_average_price";
    /**
     * Paths are relative to the working directory and use slash separators.
     */
    static String filePath="data/VolumeAcceleration/students.csv";
    static JTextField[] JFtxt=new JTextField[1];
    /**
     * Folder handed to OpenFileWithDesktop.DB, together with filePath, by the left panel's DB
     * button.
     */
    static String filedata="data/VolumeAcceleration";
    // *****************************************************************
    // * menu()
    // *****************************************************************
    public static JPanel menu(JFrame f) throws IOException{
        /**
         * 將按鈕添加到選單欄 menu 中。
         *
         * 主要是新增按鈕監聽器 按鈕功能: 1.計算成交量均價加速度 2.返回
         *
         * @param f 主視窗
         *
         * @return menu
         *
         * @see 按鈕變數：b1 - b2
         */
        // -------參數-------
        TranslateSystem=nat.read_System();
        JPanel menu=new JPanel();
        // 設置選單欄配置
        menu.setBounds(w/3-20, h-h/7, w, h/11);
        // With h=780 the menu spans y 669 to 739 (780-780/7 = 669, height 780/11 = 70),
        // overlapping the bottom of the right panel, which ends at 710.
        menu.setBackground(new Color(240,240,240));
        // With a null layout the buttons keep exactly the positions given to setBounds.
        menu.setLayout(null);
        // -------按鈕-------
        // b1 新增選單項 計算成交量均價加速度
        // b2 新增選單項 返回
        JButton b1=new JButton(VolumeAcceleration_2[2]);
        b1.setBounds(270, 10, 100, 25);
        b1.setForeground(getColor);
        b1.setBackground(Color.white);
        b1.setFocusPainted(false);
        menu.add(b1);
        // 自動 b1 事件
        b1.addActionListener(new ActionListener() {
        // Swing calls this on its event thread, so the read, calculation, charting and CSV writes
        // below run one after another before the window handles further input.
        @Override
            public void actionPerformed(ActionEvent e) {
                // A failure in AIS.playClick is only printed, so the calculation below still
                // runs.
                try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
                // CSV 中的數據轉 string 格式的數組
                String[] x=ReadCSV.Xmain(filePath);
                // 列印出來看
                System.out.println("\n");
                // Echoes every raw string read from the CSV to standard output.
                for(int i=0;i<x.length;i++) {System.out.println("x["+i+"] = "+x[i]);}
                // ---------------------------
                // 處理 x
                // ---------------------------
                // string 轉int數組
                int[] intArrayX=new int[x.length];
                // string 轉double數組
                double[] ArrayX=new double[x.length];
                // Each entry is parsed twice, and the int copy truncates toward zero ("12.7"
                // becomes 12, "-3.9" becomes -3); that int copy is what the calculation receives.
                // A non-numeric entry throws NumberFormatException here, which ends the handler
                // before anything is charted or written.
                for (int i=0;i< x.length;i++) {intArrayX[i]=(int)Double.parseDouble(x[i]);ArrayX[i]=Double.parseDouble(x[i]);}
                // ---------------------------
                // 計算成交量均價加速度
                // ---------------------------
                String[] name= Use_function.VolumeAcceleration.main(intArrayX);
                // ---------------------------
                // 將返回值組成顯示文字
                // ---------------------------
                String JOpname=VolumeAcceleration_2[12]+ name[0] +"\n"+VolumeAcceleration_2[13]+ name[1] +"\n"+VolumeAcceleration_2[14]+ name[2] +"\n";
                // ---------------------------
                // 加入成交量均價速度 和 成交量均價加速度
                // ---------------------------
                double[] file= Use_function.VolumeAcceleration.getVelocity();
                // a advances together with i, so Charts and CSV1 hold the velocity values in their
                // original order. getVelocity is read only after main has run on intArrayX in this
                // same handler.
                int a=0;
                double[] Charts=new double[file.length];
                String CSV1[]=new String[file.length];
                for (int i=0;i<file.length;i++) {
                    Charts[a]=file[i];
                    CSV1[a]=""+file[i];
                    // Each velocity adds one line prefixed by string 15, so the result window
                    // shows one line per value.
                    JOpname=JOpname+VolumeAcceleration_2[15] +file[i] +"\n";
                    a++;
                }
                // The acceleration series gets its length from getAcceleration rather than from
                // the velocity array, so it is converted in a separate loop.
                double[] Acceleration= Use_function.VolumeAcceleration.getAcceleration();
                String[] AccelerationCSV=new String[Acceleration.length];
                for (int i=0;i<Acceleration.length;i++) {
                    AccelerationCSV[i]=""+Acceleration[i];
                    JOpname=JOpname+VolumeAcceleration_2[16] +AccelerationCSV[i]+"\n";
                }
                // 繪製折線圖
                LineChartExample.main_name(CSV1,VolumeAcceleration_2[15]);
                // Two separate charts are drawn, each titled with the same string that prefixes
                // its lines in the result text.
                LineChartExample.main_name(AccelerationCSV,VolumeAcceleration_2[16]);
                // ---------------------------
                // 速度與加速度寫入 CSV
                // ---------------------------
                String fileVelocity="data/VolumeAcceleration/Velocity.csv";
                String fileAcceleration="data/VolumeAcceleration/Acceleration.csv";
                // Both series go to fixed file names inside the same folder that the right panel's
                // EvaluationDB button opens.
                WriteCSV.writeOneColumn(fileVelocity,CSV1);
                WriteCSV.writeOneColumn(fileAcceleration,AccelerationCSV);
                // 執行視窗
                String []htmlLines= JOpname.split("\n");
                // Splitting on newline gives the three summary lines, then one line per velocity
                // and one per acceleration; for example, 2 velocities and 1 acceleration yield 6
                // lines.
                ResultWindow.main(htmlLines);
            }
        });
        // --
        JButton b2=new JButton(VolumeAcceleration_2[1]);
        b2.setForeground(getColor);
        b2.setBackground(Color.white);
        b2.setBounds(400, 10, 100, 25);
        b2.setFocusPainted(false);
        menu.add(b2);
        // 自動 b2 事件
        b2.addActionListener(new ActionListener() {
        @Override
            public void actionPerformed(ActionEvent e) {
                try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
                // This window is closed before MainMenu.show opens the next one.
                f.dispose();
                // f is the frame that showWindow passed to menu. Any exception from MainMenu.show
                // is only printed, after this frame has already been disposed.
                try {MainMenu.show();} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {e1.printStackTrace();}
            }
        });
        return menu;
    }
    /**
     * Builds the left column of the window; TranslateSystem and VolumeAcceleration_2 must already
     * be loaded, as showWindow ensures.
     */
    public static JPanel Panel() throws IOException{
        /**
         * 創建一個 JPanel 並將其作為左側面板添加到窗口中 JPanel 左側面板上添加兩個按鈕 打開維基百科、打開系統數據 按鈕
         *
         * @return JPanel 面板
         */
        JPanel panel=new JPanel();
        // 左邊選單欄配置
        panel.setBounds(0, 0, w/3-20, h);
        // This panel keeps JPanel's default FlowLayout, so the layout places the label and the two
        // buttons in order and does not keep the positions set by the buttons' setBounds calls.
        panel.setBackground(getColor);
        // * 歡迎訊息
        String m="<html><h2 style='color:white;'>"+TranslateSystem[3]+"<i>!</h2><br><br><br><br><h2 style='color:white'> "+VolumeAcceleration_2[0]+"</h2></html>";
        // * 歡迎訊息 JLabel
        JLabel music_wise=new JLabel(m);
        music_wise.setForeground(getColor_JButtonTXT);
        panel.add(music_wise);
        // ---------
        // * 打開維基百科 b0
        JButton b0=new JButton(VolumeAcceleration_2[3]);
        b0.setBounds(150, 10, 100, 25);
        b0.setForeground(getColor);
        b0.setBackground(Color.white);
        b0.setFocusPainted(false);
        panel.add(b0);
        // b0 事件
        b0.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
            // Opens the volume-weighted average price page held in URLname.
            OpenEdgeBrowser.main(URLname);
        }
    });
    // ---------
    // * 打開系統數據 DB
    JButton DB=new JButton(VolumeAcceleration_2[4]);
    DB.setBounds(150, 10, 100, 25);
    DB.setForeground(getColor);
    DB.setBackground(Color.white);
    DB.setFocusPainted(false);
    panel.add(DB);
    // DB 事件
    DB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
            // Passes both the data folder and the CSV path to OpenFileWithDesktop.DB.
            OpenFileWithDesktop.DB(filedata,filePath);
        }
    });
    return panel;
}
// *****************************************************************
// * Frame_Panel()
// *****************************************************************
/**
 * 創建右側面板 JPanel，其中包括主要訊息標籤和系統資訊的面板。
 * @return Frame_Panel
 */
public static JPanel Frame_Panel() throws IOException{
    // * 右邊選單欄配置
    JPanel Frame_Panel=new JPanel();
    // 右邊選單欄配置
    Frame_Panel.setBounds(w/3-20, 0, w-w/3+5, h-h/11);
    Frame_Panel.setBackground(Color.white);
    // Null layout, so the heading label and the System panel sit at fixed coordinates inside this
    // 692-pixel-wide panel (1030-343+5).
    Frame_Panel.setLayout(null);
    // * 主要訊息
    // ------參數-------
    // 右邊面板訊息-字標
    String Frame_Panel_name="<html><h2 style='color:"+AIS.colorString+";'>"+TranslateSystem[3]+"<br><br>"+VolumeAcceleration_2[0]+"</h2><h2>"+TranslateSystem[6]+"</h2></html>";
    // The heading is colored through inline html using AIS.colorString, and TranslateSystem[6]
    // appears as a second heading below it.
    JLabel music_wise2=new JLabel(Frame_Panel_name);
    music_wise2.setForeground(getColor_JButtonTXT);
    music_wise2.setBounds(10, 20, 500, 200);
    Frame_Panel.add(music_wise2);
    // *系統資訊的面板
    JPanel System=new JPanel();
    // The System panel starts at y 220, directly below the 200-pixel-high heading label placed at
    // y 20.
    System.setBounds(10, 220, 500, 500);
    System.setBackground(Color.white);
    System.setLayout(null);
    // In this method the local name System refers to this panel, not java.lang.System, so standard
    // output would need the fully qualified java.lang.System here.
    Frame_Panel.add(System);
    // *lab 數組訊息列表
    int lab_name=8;
    // There are eight labels, taking strings 4 to 11 of VolumeAcceleration_2 in order.
    JLabel []lab=new JLabel[lab_name];
    //--------------------------------- 參數: 字體大小, label 顯示文字, x 位置, y 位置, JLabel長度, JLabel高度
    int W=(w/3-90)/2;
    // -- 01=========================================================================
    lab[0]=JLabel_tool.JLabel(13,VolumeAcceleration_2[4], W ,-40,550,100);
    // -- 02=========================================================================
    String CSV_data=String.valueOf(data.Read_data(filePath)-1);
    // W = (343-90)/2 = 126 is the shared left margin. The count appended here is
    // data.Read_data(filePath) minus one, and it is computed only when the window is built, not
    // after a calculation.
    lab[1]=JLabel_tool.JLabel(13,VolumeAcceleration_2[5]+CSV_data, W ,-10,550,100);
    // -- 03=========================================================================
    lab[2]=JLabel_tool.JLabel(13,VolumeAcceleration_2[6], W ,40,550,100);
    // -- 04=========================================================================
    lab[3]=JLabel_tool.JLabel(13,VolumeAcceleration_2[7], W ,90,550,100);
    // -- 05=========================================================================
    lab[4]=JLabel_tool.JLabel(13,VolumeAcceleration_2[8], W ,130,550,100);
    // -- 06=========================================================================
    lab[5]=JLabel_tool.JLabel(13,VolumeAcceleration_2[9], W ,180,550,100);
    // -- 07=========================================================================
    lab[6]=JLabel_tool.JLabel(13,VolumeAcceleration_2[10], W ,220,550,100);
    // -- 08=========================================================================
    lab[7]=JLabel_tool.JLabel(13,VolumeAcceleration_2[11], W ,250,550,100);
    // ---------添加 JLabel---------
    for (int i=0;i<lab.length;i++) {System.add(lab[i]);}
    // ---------------
    // 開啟資料 btn
    JButton EvaluationDB=new JButton(VolumeAcceleration_2[10]);
    // Placed at y 320, below the last label row at y 250, with the same left margin W.
    EvaluationDB.setBounds(W, 320, 200, 25);
    EvaluationDB.setForeground(getColor);
    EvaluationDB.setBackground(Color.white);
    EvaluationDB.setFocusPainted(false);
    System.add(EvaluationDB);
    EvaluationDB.addActionListener(new ActionListener() {
    @Override
        public void actionPerformed(ActionEvent e) {
            try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
            String namefile="data/VolumeAcceleration";
            // Opens the folder into which the menu's calculate button writes Velocity.csv and
            // Acceleration.csv.
            OpenFileWithDesktop.main(namefile);
        }
    }); // EvaluationDB 事件
    return Frame_Panel;
}
    public static void main(String[] args) throws IOException{
        showWindow();
    }
    // *****************************************************************
    // * showWindow()
    // *****************************************************************
    private static void showWindow() throws IOException {
        // Both string arrays must be loaded before any panel is built, because Frame_Panel, Panel
        // and menu read them while creating their labels and buttons.
        TranslateSystem=nat.read_System(); // 系統訊息
        VolumeAcceleration_2=nat.getVolumeAcceleration(); // 計算成交量均價加速度字標
        // This local frame is the one passed to menu, so the back button disposes exactly this
        // window.
        JFrame f=new JFrame(TranslateSystem[3]);
        Image icon=Toolkit.getDefaultToolkit().getImage(AIS.iconPath); // 視窗圖示路徑
        f.setIconImage(icon);
        // 右側、左側與選單面板
        JPanel Frame_Panel=Frame_Panel();
        JPanel panel=Panel();
        JPanel menu=menu(f);
        f.add(panel);
        f.add(menu);
        // Components added earlier are painted on top, so the menu, added before Frame_Panel,
        // stays visible where the two overlap between y 669 and 710.
        f.add(Frame_Panel);
        // ---------------------------------------------
        // -------------------- JFrame --------------------
        // ---------------------------------------------
        f.setBounds(win_JFrameWidth, win_JFramegetHeight, w, h);
        // JFrame forwards setLayout to its content pane, so the panels are placed by their own
        // setBounds values.
        f.setLayout(null);
        // 不可修改視窗大小
        f.setResizable(false);
        // 顯示
        f.setVisible(true);
    }
    // ******************************
    // * 計算mean() 平均
    // ******************************
    public static double mean(double[] values) {double sum=0;for (double value:values) {sum+=value;}return sum/values.length;}
    // ******************************
    // * convertToStringArray 數字轉字符串
    // * x[1][2]={1.03,3.05}
    // * x[][1]=double
    // ******************************
    public static String[][] convertToStringArray(double[][] data) {
        // The row width comes from data[0], so an empty outer array throws
        // ArrayIndexOutOfBoundsException here. For example, {{1.03,3.05}} becomes
        // {{"1.03","3.05"}}.
        String[][] result=new String[data.length][data[0].length];
        for(int i=0;i<data.length;i++) {
            // The inner bound is each row's own length, so a row shorter than data[0] leaves null
            // cells and a longer row throws ArrayIndexOutOfBoundsException.
            for(int j=0;j<data[i].length;j++) {
                result[i][j]=Double.toString(data[i][j]);
            }
        }
        return result;
    }
}
