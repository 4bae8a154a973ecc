import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The result window of every Calculate button: one line a row, scrollable.
 */
public class ResultWindow {
	public static void main(String[] htmlLines) {
		JFrame frame = new JFrame(AIS.windowTitle);
		// Closing the results disposes only this window, like the charts.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		Image icon = Toolkit.getDefaultToolkit().getImage(AIS.iconPath);
		frame.setIconImage(icon);
		frame.add(new JScrollPane(new JList<String>(htmlLines)));
		frame.setSize(600, 500);
		frame.setVisible(true);
	}
}
