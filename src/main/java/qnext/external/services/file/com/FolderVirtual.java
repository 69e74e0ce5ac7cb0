package qnext.external.services.file.com;

import java.io.File;
import java.util.Vector;

/**
 * One share of the iZone, a file or a folder, or the root that holds the shares as its children.
 * Whether the share is a folder is taken when it is made, so a folder that is gone stays one.
 */
public class FolderVirtual {

    private final File file;
    private final boolean folder;
    private final Vector<FolderVirtual> children = new Vector<FolderVirtual>();
    private boolean canUpload = false;

    public FolderVirtual() {
        this.file = null;
        this.folder = true;
    }

    public FolderVirtual(File file) {
        this.file = file;
        this.folder = file.isDirectory();
    }

    public Vector<FolderVirtual> getChildList() {
        return children;
    }

    public void addChild(FolderVirtual child) {
        children.add(child);
    }

    /**
     * Returns the virtual name of the child that shares realPath, or null when none does.
     */
    public String getDublicatedShare(String realPath) {
        for (FolderVirtual child : children) {
            if (child.getPathSystem().equals(realPath)) {
                return child.getVirtualName();
            }
        }
        return null;
    }

    /**
     * The file's name. A file-system root has none, so its path stands for it.
     */
    public String getVirtualName() {
        return file.getName().length() > 0 ? file.getName() : file.getPath();
    }

    public String getPathSystem() {
        return file.getAbsolutePath();
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isFile() {
        return !folder;
    }

    public boolean isCanUpload() {
        return canUpload;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }
}
