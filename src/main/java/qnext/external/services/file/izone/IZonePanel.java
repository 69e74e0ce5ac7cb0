/*
 * Chooses what fills the container: a NoContentPanel while the root has no children, and a
 * FolderListPanel otherwise. updateFolderTable compares the child count with folderShown and swaps
 * the container's content only when that state changes; otherwise it just refreshes the panel
 * already shown. The root field is package-visible and is used directly by the drop target and the
 * tooltip listener, and the drop target calls getRowCount, selectRowsFrom and updateFolderTable in
 * that order.
 */
package qnext.external.services.file.izone;

import com.qnext.skin.InstancePanel;

import java.awt.BorderLayout;

import qnext.external.services.file.com.FolderVirtual;
import qnext.services.api.ConfigurationAPI;

public class IZonePanel
{
    private NoContentPanel emptyPanel;
    private FolderListPanel folderPanel;
    FolderVirtual root = new FolderVirtual();
    final private InstancePanel container;
    /**
     * True exactly when folderPanel is the component the container holds.
     */
    private boolean folderShown = false;
    private ConfigurationAPI config;
    
    public IZonePanel(ConfigurationAPI config, InstancePanel container)
    {
        this.config = config;
        this.container = container;     
        
        container.setOpaque(true);
        container.setLayout(new BorderLayout());

        emptyPanel = new NoContentPanel(config, config.skin.getSkinFrame(1), this);
        // The folder panel is built at once but added only after the root gains children.
        folderPanel = new FolderListPanel(config, config.skin.getSkinFrame(1), root, this);
        
        container.add(emptyPanel);
        emptyPanel.updateUI();
    }
    
    public FolderVirtual getRoot()
    {
        return root;
    }
    
    /**
     * Both panels are rebuilt because FolderListPanel takes the root when it is constructed, and the
     * new empty panel replaces whatever the container shows.
     */
    public void setRoot(FolderVirtual root)
    {
        this.root = root;        
        this.emptyPanel = new NoContentPanel(config, config.skin.getSkinFrame(1), this);
        this.folderPanel = new FolderListPanel(config, config.skin.getSkinFrame(1), root, this);
        // The container is reset to the empty panel; the updateFolderTable call then swaps in the
        // folder panel if the new root already has children.
        container.removeAll();
        container.add(emptyPanel);
        folderShown = false;
        updateFolderTable();
    }
    
    public int getRowCount()
    {
        return folderPanel.getRowCount();
    }
    
    public void selectRowsFrom(int rowIndex)
    {
        folderPanel.selectRowsFrom(rowIndex);
    }
    
    public void updateFolderTable()
    {        
        // Example: the first drop raises the child count from 0 to 1 while folderShown is false,
        // so the empty panel is replaced by the folder list.
        if (root.getChildList().size() > 0)
        {
            if (!folderShown)
            {
                container.removeAll();
                container.add(folderPanel);
                folderShown = true;
            }
            
            folderPanel.updateTable();
            
        }
        else
        {
            if (folderShown)
            {
                container.removeAll();
                container.add(emptyPanel);
                folderShown = false;
            }

            emptyPanel.updateUI();
        }
    }
}
