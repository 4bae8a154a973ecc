import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * The program's start and what every screen shares: the accent colours, the window icon and the
 * click sound each button plays first.
 */
public class AIS {
	// 視窗主色 (左邊面板、按鈕文字)
	public static Color getColor_JFrame = new Color(0, 102, 153);
	// The same colour for style='color:...' in the screens' HTML labels.
	public static String colorString = String.format("#%06x", getColor_JFrame.getRGB() & 0xFFFFFF);
	// JLabel_tool 的標籤顏色
	public static Color labelColor = new Color(60, 60, 60);
	// 視窗圖示路徑
	public static String iconPath = "image/AIS.png";
	public static String windowTitle = "AIS Volume Indicators";
	// 按鈕音效
	static String clickSound = "sound/click.wav";

	public static void main(String[] args) throws UnsupportedAudioFileException, IOException, LineUnavailableException, InterruptedException {
		MainMenu.show();
	}

	/**
	 * Plays the click to its end, then closes the line.
	 */
	public static void playClick() throws UnsupportedAudioFileException, IOException, LineUnavailableException, InterruptedException {
		try (AudioInputStream audio = AudioSystem.getAudioInputStream(new File(clickSound))) {
			Clip clip = AudioSystem.getClip();
			clip.open(audio);
			clip.start();
			Thread.sleep(clip.getMicrosecondLength() / 1000);
			clip.close();
		}
	}
}
