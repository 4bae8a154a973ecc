/*
 * Builds a fixed-size Swing window that computes a volume flow indicator from the x and y columns
 * of a CSV file, over a period the user types. showWindow loads the localized strings and then
 * builds the right panel, which creates the period text field in JFtxt[0]. After that it builds
 * the left panel and the menu. The menu's calculate button reads the period, parses both CSV
 * columns and calls VolumeFlowIndicatorF. It then writes and charts the resulting series and lists
 * it in a ResultWindow. The remaining buttons play a click and open a web page, data files or the
 * main menu.
 */
import CSV.ReadCSV;
import CSV.WriteCSV;
import CSV.data;

import Translate.OpenEdgeBrowser;
import Translate.OpenFileWithDesktop;

import Use_function.VolumeFlowIndicatorF;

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
 * <p>
 * 本程序用于在 GUI 界面中計算成交量流量指標
 * <p>
 * 包含功能：計算成交量流量指標、打開相關文件等功能
 */

public class VolumeFlowIndicator{
    public static JFrame f;
    /**
     * Read from AIS once, when this class is loaded; it colors the left panel and every button's
     * text.
     */
    static Color getColor=AIS.getColor_JFrame;
    //************************************
    //* 自定义全局变量(int/String/Color)
    //************************************
    public static Color getColor_JButtonTXT=new Color(254,186,41);
    /**
     * Frame size in pixels; every panel bound is derived from these, for example w/3-20 = 323 is
     * the split between the left column and the right side.
     */
    public static int w=1030;
    public static int h=780;
    // -----
    public static int win_JFrameWidth=100;
    /**
     * This and win_JFrameWidth are the frame's screen position, passed to setBounds in showWindow.
     */
    public static int win_JFramegetHeight=30;
    // -----
    static String[] TranslateSystem;
    /**
     * Localized texts loaded in showWindow; indices up to 18 are read, so the array needs at least
     * 19 entries.
     */
    static String[] VolumeFlowIndicator_2;
    // -----
    static String URLname="https://zh.wikipedia.org/zh-tw/%E6%8C%AF%E7%9B%AA%E6%8C%87%E6%A8%99";
    /**
     * Paths are relative to the working directory and use slash separators.
     */
    static String filePath="data/VolumeFlowIndicator/students.csv";
    /**
     * Only JFtxt[0], the period field, is created, in Frame_Panel; the calculate handler reads it
     * when clicked.
     */
    static JTextField[] JFtxt=new JTextField[2];
    /**
     * Folder passed to OpenFileWithDesktop.DB by the left panel's DB button.
     */
    static String filedata="data/VolumeFlowIndicator";
    // *****************************************************************
    // * menu()
    // *****************************************************************
    public static JPanel menu(JFrame f) throws IOException{
        /**
         * 將按鈕添加到選單欄 JPanel menu 中。
         *
         * 主要程式 (點擊後執行)
         * // =========================================
         * 1. 讀取輸入的天數與 CSV 中 x、y 欄的所有數字
         * 2. 呼叫函數 並印出 ARA 數值
         * 3. 繪圖並顯示結果視窗
         * // =========================================
         * 
         * @param f 主視窗
         *
         * @return menu
         */
        // -------參數-------
        TranslateSystem=nat.read_System();
        JPanel menu=new JPanel();
        // 設置選單欄配置
        menu.setBounds(w/3-20, h-h/7, w, h/11);
        // With h=780 the menu spans y 669 to 739, overlapping the bottom of the right panel, which
        // ends at 710.
        menu.setBackground(new Color(240,240,240));
        // Null layout, so the buttons keep their setBounds positions.
        menu.setLayout(null);
        // -------按鈕-------
        // b1 計算成交量流量指標
        // b2 返回
        JButton b1=new JButton(VolumeFlowIndicator_2[2]);
        b1.setBounds(270, 10, 100, 25);
        b1.setForeground(getColor);
        b1.setBackground(Color.white);
        b1.setFocusPainted(false);
        menu.add(b1);
        // 自動 b1 事件
        b1.addActionListener(new ActionListener() {
        // Runs on the Swing event thread; the input check, file reads, calculation, CSV write and
        // chart all finish before the window responds again.
        @Override
            public void actionPerformed(ActionEvent e) {
                // A failure in AIS.playClick is only printed, so the calculation below still
                // runs.
                try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
                // 讀取 JTextField 輸入的天數
                String TxtId1=JFtxt[0].getText();
                // 轉 double 數字
                double X;
                // An empty or non-numeric period shows an information dialog (type 1) and returns
                // before the CSV is read. A value such as "7.9" parses to 7.9 and is truncated to
                // 7 when it is passed on.
                try {X=Double.parseDouble(TxtId1);}catch(NumberFormatException e1) {JOptionPane.showMessageDialog(null,"There is an error in filling in the period","Message title",1);return;}
                // ---------------------------
                // CSV 中的數據轉 string 格式的數組
                // ---------------------------
                String[] x=ReadCSV.Xmain(filePath);
                // x and y keep only the rows whose price and volume both parse, so they stay paired.
                String[] y=ReadCSV.Ymain(filePath);
                // ---------------------------
                // 處理 x
                // ---------------------------
                // string 轉int數組
                int[] intArrayX=new int[x.length];
                // string 轉double數組
                double[] ArrayX=new double[x.length];
                // Each x entry is parsed twice, and the int copy truncates toward zero ("12.7"
                // becomes 12). A non-numeric entry throws NumberFormatException and ends the
                // handler.
                for (int i=0;i< x.length;i++) {intArrayX[i]=(int)Double.parseDouble(x[i]);ArrayX[i]=Double.parseDouble(x[i]);}
                // ---------------------------
                // 處理 y
                // ---------------------------
                // string 轉int數組
                int[] intArrayY=new int[y.length];
                // string 轉double數組
                double[] ArrayY=new double[y.length];
                // y is parsed the same way, and VolumeFlowIndicatorF receives only the truncated
                // int arrays.
                for (int i=0;i< y.length;i++) {intArrayY[i]=(int)Double.parseDouble(y[i]);ArrayY[i]=Double.parseDouble(y[i]);}
                // This is a fixed output path, and it is the same file that the EvaluationDB
                // button opens.
                String filePath_name="data/VolumeFlowIndicator/data.csv";
                // ---------------------------
                // 呼叫函數 並印出 ARA 數值
                // ---------------------------
                String[] stri=VolumeFlowIndicatorF.main(intArrayX,intArrayY,(int)X);
                // 繪圖
                double[] ARA=VolumeFlowIndicatorF.getVF();
                // getVF is read only after main has run on these arrays in this same handler.
                String[] stringArray=new String[ARA.length];
                // Each indicator value is converted with String.valueOf and echoed to standard
                // output.
                for (int i=0;i<ARA.length;i++) {stringArray[i]=String.valueOf(ARA[i]);System.out.print("ARA = "+stringArray[i]+"\n");}
                // 寫入 data.csv (EvaluationDB 開啟的檔案)
                WriteCSV.writeOneColumn(filePath_name,stringArray);
                // The chart is drawn from the same string values that were just written to the
                // CSV.
                LineChartExample.main(stringArray);
                // ---------------------------
                // 將返回值組成顯示文字
                // ---------------------------
                String JOpname=VolumeFlowIndicator_2[16]+stri[0] +"\n"+VolumeFlowIndicator_2[17]+stri[1] +"\n"+VolumeFlowIndicator_2[18]+stri[2] +"\n";
                // datafil starts with three summary lines prefixed by strings 16 to 18 and gains
                // one line per indicator value prefixed by string 12; for example, 4 values give 7
                // result lines.
                String datafil=""+JOpname;
                // ---------------------------
                // 加入成交量指標列
                // ---------------------------
                for (int i=0;i<stringArray.length;i++) {datafil=datafil+VolumeFlowIndicator_2[12]+stringArray[i] +"\n";}
                // 執行視窗
                String []htmlLines=datafil.split("\n");
                // Splitting on newline gives ResultWindow one entry per line.
                ResultWindow.main(htmlLines);
            }
        });
        // --
        JButton b2=new JButton(VolumeFlowIndicator_2[1]);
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
                // f is the frame that showWindow passed to menu. An exception from MainMenu.show
                // is only printed, after this frame is already disposed.
                try {MainMenu.show();} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {e1.printStackTrace();}
            }
        });
        return menu;
    }
    /**
     * Builds the left column of the window; TranslateSystem and VolumeFlowIndicator_2 must already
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
        // The panel keeps JPanel's default FlowLayout, so the label and buttons are arranged in
        // order by the layout rather than by their setBounds calls.
        panel.setBackground(getColor);
        // * 歡迎訊息
        String m="<html><h2 style='color:white;'>"+TranslateSystem[3]+"<i>!</h2><br><br><br><br><h2 style='color:white'> "+VolumeFlowIndicator_2[0]+"</h2></html>";
        // * 歡迎訊息 JLabel
        JLabel music_wise=new JLabel(m);
        music_wise.setForeground(getColor_JButtonTXT);
        panel.add(music_wise);
        // ---------
        // * 打開維基百科 b0
        JButton b0=new JButton(VolumeFlowIndicator_2[3]);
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
            // Opens the page held in URLname.
            OpenEdgeBrowser.main(URLname);
        }
    });
    // ---------
    // * 打開系統數據 DB
    JButton DB=new JButton(VolumeFlowIndicator_2[4]);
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
            // Here OpenFileWithDesktop.DB receives filePath first and filedata second.
            OpenFileWithDesktop.DB(filePath,filedata);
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
    // Null layout: the heading and the System panel sit at fixed coordinates inside this
    // 692-pixel-wide panel.
    Frame_Panel.setLayout(null);
    // * 主要訊息
    // ------參數-------
    // 右邊面板訊息-字標
    String Frame_Panel_name="<html><h2 style='color:"+AIS.colorString+";'>"+TranslateSystem[3]+"<br><br>"+VolumeFlowIndicator_2[0]+"</h2><h2>"+TranslateSystem[6]+"</h2></html>";
    // The heading is colored through inline html using AIS.colorString, with TranslateSystem[6]
    // shown as a second heading.
    JLabel music_wise2=new JLabel(Frame_Panel_name);
    music_wise2.setForeground(getColor_JButtonTXT);
    music_wise2.setBounds(10, 20, 500, 200);
    Frame_Panel.add(music_wise2);
    // JTextField 欄數配置
    int setColumns_wise=20;
    // *系統資訊的面板
    JPanel System=new JPanel();
    // Starts at y 220, directly below the 200-pixel-high heading at y 20.
    System.setBounds(10, 220, 500, 500);
    System.setBackground(Color.white);
    System.setLayout(null);
    // In this method the local name System refers to this panel, not java.lang.System.
    Frame_Panel.add(System);
    // *lab 數組訊息列表
    int lab_name=9;
    // There are nine labels: strings 4 to 11, then string 15 at y 320 next to the period field.
    JLabel []lab=new JLabel[lab_name];
    //--------------------------------- 參數: 字體大小, label 顯示文字, x 位置, y 位置, JLabel長度, JLabel高度
    int W=(w/3-90)/2;
    // -- 01=========================================================================
    lab[0]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[4], W ,-40,550,100);
    // -- 02=========================================================================
    String CSV_data=String.valueOf(data.Read_data(filePath)-1);
    // W = (343-90)/2 = 126 is the shared left margin. The appended count is
    // data.Read_data(filePath) minus one, computed once when the window is built.
    lab[1]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[5]+CSV_data, W ,-10,550,100);
    // -- 03=========================================================================
    lab[2]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[6], W ,40,550,100);
    // -- 04=========================================================================
    lab[3]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[7], W ,90,550,100);
    // -- 05=========================================================================
    lab[4]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[8], W ,130,550,100);
    // -- 06=========================================================================
    lab[5]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[9], W ,180,550,100);
    // -- 07=========================================================================
    lab[6]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[10], W ,220,550,100);
    // -- 08=========================================================================
    lab[7]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[11], W ,250,550,100);
    // -- 09=========================================================================
    lab[8]=JLabel_tool.JLabel(13,VolumeFlowIndicator_2[15], W ,320,550,100);
    // ---------添加 JLabel---------
    for (int i=0;i<lab.length;i++) {System.add(lab[i]);}
    // ---------------
    // JTextField
    // 天數
    // ---------------
    JFtxt[0] = new JTextField();
    // setColumns sets a preferred width, but under the null layout the setBounds below fixes the
    // size at 50 by 20.
    JFtxt[0].setColumns(setColumns_wise);
    // x = 126+50+150 = 326 and y = 360, inside the System panel, below the label row at y 320.
    JFtxt[0].setBounds(W +50 +150, 360, 50 ,20);
    System.add(JFtxt[0]);
    // ---------------
    // 開啟資料 btn
    JButton EvaluationDB=new JButton(VolumeFlowIndicator_2[10]);
    // Uses the same left margin W and y 320 as the ninth label.
    EvaluationDB.setBounds(W, 320, 200, 25);
    EvaluationDB.setForeground(getColor);
    EvaluationDB.setBackground(Color.white);
    EvaluationDB.setFocusPainted(false);
    System.add(EvaluationDB);
    EvaluationDB.addActionListener(new ActionListener() {
    @Override
        public void actionPerformed(ActionEvent e) {
            try {AIS.playClick();}catch(UnsupportedAudioFileException|IOException|LineUnavailableException|InterruptedException e1) {e1.printStackTrace();}
            String namefile="data/VolumeFlowIndicator/data.csv";
            // Opens the data.csv that the calculate button writes.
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
        // Both string arrays must be loaded before any panel is built, since all three panel
        // builders index into them.
        TranslateSystem=nat.read_System(); // 系統訊息
        VolumeFlowIndicator_2=nat.getVolumeFlowIndicator(); // 成交量流量指標字標
        // This local frame is passed to menu, so the back button disposes exactly this window.
        JFrame f=new JFrame(TranslateSystem[3]);
        Image icon=Toolkit.getDefaultToolkit().getImage(AIS.iconPath); // 視窗圖示路徑
        f.setIconImage(icon);
        // Frame_Panel runs first, so JFtxt[0] already exists by the time a click on the calculate
        // button reads it.
        JPanel Frame_Panel=Frame_Panel();
        JPanel panel=Panel();
        JPanel menu=menu(f);
        f.add(panel);
        f.add(menu);
        // Earlier-added components are painted on top, so the menu, added before Frame_Panel,
        // stays visible in their overlap between y 669 and 710.
        f.add(Frame_Panel);
        // ---------------------------------------------
        // -------------------- JFrame --------------------
        // ---------------------------------------------
        f.setBounds(win_JFrameWidth, win_JFramegetHeight, w, h);
        // JFrame forwards setLayout to its content pane, so the panels' own setBounds values
        // decide placement.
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
        // The row width comes from data[0], so an empty outer array throws here. For example,
        // {{1.03,3.05}} becomes {{"1.03","3.05"}}.
        String[][] result=new String[data.length][data[0].length];
        for(int i=0;i<data.length;i++) {
            // The inner bound is each row's own length, so a shorter row leaves null cells and a
            // longer row throws ArrayIndexOutOfBoundsException.
            for(int j=0;j<data[i].length;j++) {
                result[i][j]=Double.toString(data[i][j]);
            }
        }
        return result;
    }
}
