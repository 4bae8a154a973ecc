/*
 * Opens a path with the desktop's default handler when it exists, and otherwise prints that it is
 * missing; DB does this for a file and then for a folder.
 */
package Translate;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class OpenFileWithDesktop {
    public static void main(String filePath) {
        File file = new File(filePath);

        if (file.exists()) {
            try {
                Desktop.getDesktop().open(file);
                System.out.println("檔案已經打開！");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("檔案不存在！");
        }
        
    }

	public static void DB(String filePath,String folderPath) {
        main(filePath);
        main(folderPath);
	}
}
