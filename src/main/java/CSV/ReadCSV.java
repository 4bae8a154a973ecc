package CSV;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class ReadCSV {

    /**
     * Keeps a line only when its first comma-separated field parses as a double, and returns that
     * field as the original text, not the parsed number. Where the first line (the header) has two
     * fields, the second field must parse too, so that the price stays paired with its volume. A
     * missing or unreadable file prints a stack trace and yields an empty array.
     */
    public static String[] readFirstColumnWithNumbersOnly(String filePath) {
        List<String> firstColumn = new ArrayList<>();

        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            int columns = 0;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields, so "3.5,," becomes ["3.5"]. An empty line
                // gives [""], which fails the parse and is skipped.
                String[] row = line.split(","); // 以逗號分割每一列資料
                if (columns == 0) {
                    columns = Math.min(row.length, 2);
                }
                if (row.length >= columns) {
                    try {
                        // parseDouble ignores surrounding whitespace and accepts forms like "1e3"
                        // or "NaN", so " 2" passes and is stored with its spaces.
                        Double.parseDouble(row[0]); // 嘗試將第一列轉換為浮點數
                        Double.parseDouble(row[columns - 1]);
                        firstColumn.add(row[0]); // 如果不拋出 NumberFormatException，則將第一列資料加入列表
                    } catch (NumberFormatException ignored) {
                        // 如果第一列不是數字，忽略該行
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return firstColumn.toArray(new String[0]); // 將列表轉換為陣列並回傳
    }

    public static String[] Xmain(String filePath ) {
        String[] firstColumn = readFirstColumnWithNumbersOnly(filePath);
        if (firstColumn.length > 0) {
            System.out.println("First column data (numeric values only):");
            for (String data : firstColumn) {
                System.out.print(data + " ");
            }
         
        } else {
        	// Message type 1 is JOptionPane.INFORMATION_MESSAGE. An empty result, whether from no
        	// numeric rows or a read failure, always ends up here.
        	JOptionPane.showMessageDialog(null,  "There is an error in filling in the database", "Message title", 1);
        }
		return firstColumn;
    }
	public static String[] Ymain(String filePath) {

        String[] secondColumn = readSecondColumnWithNumbersOnly(filePath);
        if (secondColumn.length> 0) {
            System.out.println("First column data (numeric values only):");
            for (String data : secondColumn) {
                System.out.print(data + " ");
            }
           
        } else {
        	JOptionPane.showMessageDialog(null,  "There is an error in filling in the database", "Message title", 1);
        }
		return secondColumn;
	}
	

        /**
         * Same rules as the first-column reader, but for the second field. A row needs at least
         * two fields, so "5" alone is skipped, and a numeric first field, so that the volume stays
         * paired with its price.
         */
        public static String[] readSecondColumnWithNumbersOnly(String filePath) {
            List<String> secondColumn = new ArrayList<>();

            try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] row = line.split(","); // 以逗號分割每一列資料
                    if (row.length > 1) {
                        try {
                            Double.parseDouble(row[0]);
                            Double.parseDouble(row[1]); // 嘗試將第二欄轉換為浮點數
                            secondColumn.add(row[1]); // 如果不拋出 NumberFormatException，則將第二欄資料加入列表
                        } catch (NumberFormatException ignored) {
                            // 如果第二欄不是數字，忽略該行
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return secondColumn.toArray(new String[0]); // 將列表轉換為陣列並回傳
        }
}
