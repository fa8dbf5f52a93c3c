// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: a file field of a row.
// In the store it is {"filename": "files/x.png"} (relative to the store folder) or {"url": "..."};
// rows are handed out with url set to the file: URL of the file in the store folder.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String filename;
    private String url;

    public String getUrl() {
        return url;
    }
}
