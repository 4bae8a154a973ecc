/*
 * Builds the start menu from the language tables. show reads the System table for the window title
 * and headings, then pairs each indicator's table with that screen's main by position in two
 * parallel arrays. Each button plays the click, disposes the menu and only then opens its screen,
 * so the menu and a screen never show together. The frame uses absolute positions: a coloured
 * welcome panel on the left and the button column on the right.
 */
import java.awt.Color;
import java.awt.GridLayout;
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

/**
 * The main menu: one button per indicator screen, labelled with line 0 of that screen's language
 * table. A button closes the menu and opens its screen.
 */
public class MainMenu {
	/**
	 * Lets the eight screen mains, which may throw IOException, be kept as method references and
	 * called alike.
	 */
	interface Screen {
		void main(String[] args) throws IOException;
	}

	public static void show() throws UnsupportedAudioFileException, IOException, LineUnavailableException, InterruptedException {
		//讀取多語系
		String[] TranslateSystem = nat.read_System();
		// titles[i] must belong to screens[i]; reordering one array without the other gives
		// buttons that open the wrong screen.
		String[][] titles = { nat.getPriceVolumeTren(), nat.getVolumeAcceleration(), nat.getVolumeFlowIndicator(),
				nat.getVolumeOscillator(), nat.getVolumePriceDivergence(), nat.getVolumeReversal(),
				nat.getVolumeWeightedAveragePrice(), nat.getVolumeWeightedMovingAverage() };
		Screen[] screens = { PriceVolumeTren::main, VolumeAcceleration::main, VolumeFlowIndicator::main,
				VolumeOscillator::main, VolumePriceDivergence::main, VolumeReversal::main,
				VolumeWeightedAveragePrice::main, VolumeWeightedMovingAverage::main };

		JFrame f = new JFrame(TranslateSystem[3]);
		Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath);
		f.setIconImage(icon);

		//左邊 歡迎訊息
		JPanel panel = new JPanel();
		panel.setBounds(0, 0, 300, 480);
		panel.setBackground(AIS.getColor_JFrame);
		panel.add(new JLabel("<html><h2 style='color:white;'>" + TranslateSystem[3] + "<i>!</h2></html>"));

		//右邊 指標按鈕
		JPanel menu = new JPanel(new GridLayout(0, 1, 0, 8));
		menu.setBounds(320, 10, 360, 420);
		menu.setBackground(Color.white);
		menu.add(new JLabel("<html><h2 style='color:" + AIS.colorString + ";'>" + TranslateSystem[2] + "</h2></html>"));
		for (int i = 0; i < screens.length; i++) {
			// Copied into a local for each pass of the loop, so each listener keeps its own
			// screen.
			Screen screen = screens[i];
			JButton b = new JButton(titles[i][0]);
			b.setForeground(AIS.getColor_JFrame);
			b.setBackground(Color.white);
			b.setFocusPainted(false);
			menu.add(b);
			b.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// A failed click sound is only printed, and the screen still opens.
					try {
						AIS.playClick();
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException | InterruptedException e1) {
						e1.printStackTrace();
					}
					// The menu is disposed before the screen's main runs, so it is gone even if
					// that main throws.
					f.dispose();
					try {
						screen.main(new String[0]);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			});
		}

		f.add(panel);
		f.add(menu);
		f.getContentPane().setBackground(Color.white);
		f.setBounds(100, 30, 700, 480);
		// With no layout manager, the setBounds calls above fix each panel's place and size.
		f.setLayout(null);
		f.setResizable(false);
		f.setVisible(true);
	}
}
