import java.awt.Font;

import javax.swing.JLabel;

public class JLabel_tool {
	public static Object JLabel(int size, String name,int x,int y,int W, int H) {
		
		JLabel SYS11 = new JLabel(name);
		SYS11.setForeground(AIS.ColorsetBackground_AIS);
		SYS11.setFont(SYS11.getFont().deriveFont(Font.BOLD,13f));
		SYS11.setBounds(x,y,W,H);
		
		// This returns Object, so every caller casts it back to JLabel.
		return SYS11;
	}
}
