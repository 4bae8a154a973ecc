package Translate;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class OpenEdgeBrowser {
    /**
     * Opens the page in the desktop's default browser. Takes a single String, like
     * OpenFileWithDesktop.main.
     */
    public static void main(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
            System.out.println("網頁已經打開！");
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
