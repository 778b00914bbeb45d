/*
 * Builds a navigation menu from a flat map of keys to NavTreeParentItem. map walks the root keys
 * in order. getNavTreeItem turns each root into a top-level NavTreeItemTransform with title,
 * image, redirection and width, and getChildNode recursively expands child keys into Node trees
 * with level-based view types and margins. A shared MasterImageMapper built with the same layout
 * settings sizes item images. A response with an empty tree, no root keys or no usable roots gives
 * null.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.BaseCmsImage;
import com.prisarel.appui.basetemplate.votransform.ColoredText;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.categorymenu.Node;
import com.prisarel.appui.master.business.model.CmsImage;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class MasterNavTreeMapper extends AbstractBaseMasterMapper<NavTreeResponse, NavTreeTransform> {
    /**
     * Built in the constructor with this mapper's four settings, so image widths follow the same
     * span and nesting.
     */
    MasterImageMapper imageMapper;

    public MasterNavTreeMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
        imageMapper = new MasterImageMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<NavTreeResponse> getItemClass() {
        return NavTreeResponse.class;
    }

    @Override
    public NavTreeTransform map(NavTreeResponse item) {
        if (!validate(item)) {
            return null;
        }
        NavTreeTransform navTreeTransform = new NavTreeTransform(null, "mnav", "");
        navTreeTransform.setTitle(item.getTitle());
        // The title is shown only when a title object exists and its text is non-empty. Otherwise
        // View.GONE keeps it out of the layout.
        navTreeTransform.setTitleVisiblity(item.getTitle() != null && !Utils.checkEmpty(item.getTitle().getText()) ? View.VISIBLE : View.GONE);
        if (item.getRootKeys() != null && !item.getRootKeys().isEmpty()) {
            List<NavTreeItemTransform> navTreeItemTransforms = new ArrayList<>();
            // position advances for every root key found in the tree, even when getNavTreeItem
            // drops that root. With roots [a, missing, b] where a has no image, a produces nothing
            // but uses position 0, so b gets 1.
            int position = 0;
            for (String keys : item.getRootKeys()) {
                if (item.getNavTree().get(keys) != null) {
                    navTreeItemTransforms.addAll(getNavTreeItem(item, 0, keys, position));
                    position++;
                }
            }
            // Null when no root produced an item, for example when every root lacks an image.
            if (navTreeItemTransforms.isEmpty()) {
                return null;
            }
            navTreeTransform.setList(navTreeItemTransforms);
            navTreeTransform.setRootKeys(item.getRootKeys());
            return navTreeTransform;
        } else {
            return null;
        }
    }

    @Override
    public boolean validate(NavTreeResponse item) {
        // Only requires a non-empty tree; root keys are checked in map.
        return item.getNavTree() != null && item.getNavTree().keySet().size() > 0;
    }

    private int getNavItemWidth() {
        // Display width minus 32 density-scaled units, divided by 3.5 and truncated. A 1080 px
        // display at density 3 gives (1080 - 96) / 3.5 = 281.
        return (int) ((CoreLib.getDisplayWidth() - (CoreLib.getDeviceDensity() * 32.0F)) / 3.5);
    }

    private List<NavTreeItemTransform> getNavTreeItem(NavTreeResponse item, int level, String key, int position) {
        // Every nav-tree value is read as a NavTreeParentItem. The caller has already checked that
        // this key is present.
        NavTreeParentItem treeItem = item.getNavTree().get(key);
        List<NavTreeItemTransform> navTreeParents = new ArrayList<>();
        NavTreeItemTransform navTreeItemTransform = new NavTreeItemTransform("" + position, "mnav", "");

        // A coloured title is preferred when its text is non-empty; otherwise the plain title is
        // used with an empty colour string.
        if (treeItem.getTitleWithColor() != null && !Utils.checkEmpty(treeItem.getTitleWithColor().getText())) {
            navTreeItemTransform.setTitle(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(treeItem.getTitleWithColor()));
        } else {
            navTreeItemTransform.setTitle(new ColoredText(treeItem.getTitle(), ""));
        }

        if (treeItem.getImage() != null) {
            CmsImage image = treeItem.getImage();
            navTreeItemTransform.setImage(imageMapper.map(new BaseCmsImage(image.getPath(), image.getHeight(), image.getWidth())));
        } else if (level == 0) {
            return navTreeParents;
        }
        RedirectionType redirectionType = new RedirectionType(treeItem.getType(), treeItem.getRedirectUrl());
        navTreeItemTransform.setType(redirectionType);
        navTreeItemTransform.setLevel(level);
        navTreeItemTransform.setId(key);
        navTreeItemTransform.setPosition(position);
        navTreeItemTransform.setNavWidth(getNavItemWidth());
        // The redirection title is copied from the title resolved above, so it follows whichever
        // of the two titles was chosen.
        redirectionType.setTitle(navTreeItemTransform.getTitle().getText());
        List<String> children = treeItem.getChildren();
        if (children != null && !children.isEmpty()) {
            List<Node> childrenList = new ArrayList<>();
            for (String childKey : children) {
                // Children start at level 1; keys absent from the tree give null and are skipped.
                Node childNode = getChildNode(item, childKey, level + 1);
                if (childNode != null) {
                    childrenList.add(childNode);
                }
            }
            navTreeItemTransform.setChildren(childrenList);
        }
        navTreeParents.add(navTreeItemTransform);
        return navTreeParents;
    }

    private Node getChildNode(NavTreeResponse item, String childKey, int level) {
        NavTreeParentItem treeItem = item.getNavTree().get(childKey);
        Node childNode = null;
        // The margin grows linearly with depth: a level-2 node gets twice the medium horizontal
        // margin of a level-1 node. It is computed even when the key is missing.
        int marginLeft = (int) (CoreLib.getAppContext().getResources().getDimension(R.dimen.horizontal_margin_medium) * level);
        if (treeItem != null) {
            childNode = new Node();
            childNode.setAlwaysExpanded(treeItem.isAlwaysVisible());
            childNode.setExpanded(treeItem.isAlwaysVisible());
            childNode.setLabel(treeItem.getTitle());
            childNode.setLevel(level);
            // Always-visible nodes are marked expandable even without children, but only nodes
            // with actual children recurse below.
            boolean isExpandable = treeItem.getChildren() != null && treeItem.getChildren().size() > 0;
            childNode.setExpandable(isExpandable || treeItem.isAlwaysVisible());
            childNode.setUrl(treeItem.getUrl());
            // Level 1 and level 2 each get their own view type; every deeper level shares a third.
            switch (level) {
                case 1:
                    childNode.setViewType(52);
                    break;
                case 2:
                    childNode.setViewType(53);
                    break;
                default:
                    childNode.setViewType(54);
                    break;
            }
            // "button_with_border" replaces the level's view type. "sub_header" forces the node
            // open and always expanded, whatever isAlwaysVisible says.
            if (treeItem.getNodeType() != null) {
                if (treeItem.getNodeType().equals("button_with_border")) {
                    childNode.setViewType(55);
                } else if (treeItem.getNodeType().equals("sub_header")) {
                    childNode.setAlwaysExpanded(true);
                    childNode.setExpanded(true);
                }
            }
            childNode.setLeftMargin(marginLeft);
            if (isExpandable) {
                List<Node> childNodes = new ArrayList<>();
                for (String nodeKey : treeItem.getChildren()) {
                    Node nodeChild = getChildNode(item, nodeKey, level + 1);
                    if (nodeChild != null) {
                        childNodes.add(nodeChild);
                    }
                }
                childNode.setChildren(childNodes);
            }
        }
        return childNode;
    }
}
