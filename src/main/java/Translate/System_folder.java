/*
 * Creates one empty .txt file in the English folder for each line of main.txt, using the line as
 * the file name. main.txt is read twice: reader counts the lines to size the array, then Array
 * fills it, so the file must not grow between the two reads.
 */
package Translate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class System_folder {
    static String filePath = "article.wise.📑/English/main.txt";
    static String filePath_Menu = "article.wise.📑/English/";
	public static void main(String[] args) {
        Save_to_create_folder();

	}

	public static void Save_to_create_folder() {
        // A missing main.txt counts as zero lines and gives an empty array, so no files are
        // created.
        String[] charArray = new String[reader()];
        charArray = Array(charArray);
        Archive_folder(charArray);

        for (int i = 0; i < charArray.length ;i++) {
        	System.out.println(charArray[i]+"  "+i);
        }
		
	}

	public static void Archive_folder(String[] charArray) {
            for (int i = 0; i < charArray.length; i++) {                
                // For example, a line French gives article.wise.📑/English/French.txt.
                File file = new File(filePath_Menu+charArray[i] + ".txt");
                try {
                    // createNewFile returns false for an existing file and leaves it untouched, so
                    // running this again creates only the names that are new.
                    if (file.createNewFile()) {
                        System.out.println("檔案創建成功！");
                    } else {
                        System.out.println("檔案已經存在！");
                    }
                } catch (IOException e) {
                    System.out.println("發生錯誤: " + e.getMessage());
                }
            }
        
		
	}

	public static String[] Array(String[] charArray) {
        int lineCount = 0;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line;

            // 讀取檔案內容並處理
            while ((line = reader.readLine()) != null) {
                // 處理每一行的資料
                lineCount++;
                System.out.println(filePath + "檔案訊息 " + line +" 行訊息。"+lineCount);
                // Line n goes to index n-1, keeping the order of main.txt.
                charArray[lineCount-1] = line;
            }
            
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return charArray;
		
	}

	public static int reader() {
        // 讀取文件並計算行數
        int lineCount = 0;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line;

            // 讀取檔案內容並處理
            while ((line = reader.readLine()) != null) {
                // 處理每一行的資料
                lineCount++;
            }

            System.out.println(filePath + "檔案中有 " + lineCount + " 行訊息。");
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
		return lineCount;
		
	}

}
