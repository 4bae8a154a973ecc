/*
 * Builds a bold 13-point label in AIS.labelColor at absolute bounds, for panels with a null
 * layout.
 */
import java.awt.Font;

import javax.swing.JLabel;

public class JLabel_tool {
	public static JLabel JLabel(int size, String name,int x,int y,int W, int H) {
		
		JLabel label = new JLabel(name);
		label.setForeground(AIS.labelColor);
		label.setFont(label.getFont().deriveFont(Font.BOLD,13f));
		label.setBounds(x,y,W,H);
		
		return label;
	}
}
