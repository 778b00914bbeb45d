/*
 * Builds navigation data from a NavTreeResponse whose navTree map is keyed by id and whose
 * rootKeys list the top entries. Each root with an image becomes one NavTreeItemTransform. Its
 * descendants become a Node tree built recursively through getChildNode, where depth drives view
 * type and left margin. updatePrefixAndPlaceholder then prefixes each root item's image path and
 * sets a placeholder color from positionOffset plus its index.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.categorymenu.Node;
import com.prisarel.appui.master.business.model.NavTreeParentItem;
import com.prisarel.appui.master.business.model.NavTreeResponse;
import com.prisarel.appui.master.business.votransform.ColoredText;
import com.prisarel.appui.master.business.votransform.NavTreeItemTransform;
import com.prisarel.appui.master.business.votransform.NavTreeTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.daldelia.arvind.CoreLib;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class MasterNavTreeMapper extends AbstractBaseMasterMapper<NavTreeResponse, NavTreeTransform> {

    /**
     * Shared by getNavTreeItem for every root item's image.
     */
    MasterImageMapper imageMapper = new MasterImageMapper();

    /**
     * Returns null when there are no root keys or when no root produced an item, so mapList drops
     * the whole tree.
     */
    @Override
    public NavTreeTransform map(NavTreeResponse from) {
        NavTreeTransform vo = new NavTreeTransform(null, "nav");
        vo.setTitle(new ColoredText(from.getTitle(), null));
        if (from.getRootKeys() == null || from.getRootKeys().isEmpty()) {
            return null;
        }
        List<NavTreeItemTransform> list = new ArrayList<>();
       MasterImageMapper imageMapper = new MasterImageMapper();
        int position = 0;
        // Root keys missing from navTree are skipped without using a position. A root that exists
        // but has no image still uses a position even though it adds no item.
        for (String id: from.getRootKeys()) {
            if (from.getNavTree().get(id) != null) {
                list.addAll(getNavTreeItem(from, 0, id, position));
                position++;
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        vo.setList(list);
        vo.setRootKeys(from.getRootKeys());
        return vo;
    }

    @Override
    public NavTreeTransform map(JsonElement from) {
        Gson gson = new Gson();
        NavTreeResponse item = gson.fromJson(from, NavTreeResponse.class);
        return map(item);
    }

    /**
     * Every list item has an image, because getNavTreeItem returns nothing for a level-0 entry
     * without one. Item i gets color index positionOffset + i; for example, offset 3 gives 3, 4, 5
     * for three items.
     */
    @Override
    public void updatePrefixAndPlaceholder(NavTreeTransform vo, String imagePrefix, int positionOffset) {

        if (vo == null || vo.getList() == null || vo.getList().isEmpty()) {
            return;
        }
        int count = vo.getList().size();
        for (int i = 0; i < count; i++) {
            vo.getList().get(i).getImage().setPlaceHolder(Utils.getColor(positionOffset + i));
            vo.getList().get(i).getImage().setPath(imagePrefix + vo.getList().get(i).getImage().getPath());
        }
    }

    /**
     * Shows 3.5 items across the display; for example, width 1080 gives 308, since the cast
     * truncates 308.57.
     */
    private int getNavItemWidth() {
        return (int) (CoreLib.getDisplayWidth() / 3.5);
    }

    /**
     * Returns an empty list or a list with one item. An entry without an image is dropped only at
     * level 0; map always passes level 0. The redirection gets the item's type, redirect URL and
     * title. Children are built one level deeper, and ids that cannot be resolved are skipped.
     */
    private List<NavTreeItemTransform> getNavTreeItem(NavTreeResponse from, int level,
                                                      String id, int position) {

        NavTreeParentItem navTreeItem = from.getNavTree().get(id);
        List<NavTreeItemTransform> list = new ArrayList<>();
        NavTreeItemTransform vo = new NavTreeItemTransform(position + "", "nav");
        vo.setTitle(navTreeItem.getTitle());
        if (navTreeItem.getImage() != null) {
            vo.setImage(imageMapper.map(navTreeItem.getImage()));
        } else if (level == 0) {
            return list;
        }
        RedirectionType redirectionType = new RedirectionType(navTreeItem.getType(),
            navTreeItem.getRedirectUrl());
        vo.setType(redirectionType);
        vo.setLevel(level);
        vo.setId(id);
        vo.setPosition(position);
        vo.setWidth(getNavItemWidth());
        redirectionType.setTitle(vo.getTitle());
        List<String> children = navTreeItem.getChildren();
        if (children != null && !children.isEmpty()) {
            List<Node> childNodes = new ArrayList<>();
            for(String childId: children) {
                Node node = getChildNode(from, childId, level + 1);
                if (node != null) {
                    childNodes.add(node);
                }
            }
            vo.setChildren(childNodes);
        }
        list.add(vo);
        return list;
    }


    /**
     * Returns null when id is absent from navTree, and the caller leaves such ids out. The left
     * margin grows with depth; for example, a 16px dimension at level 2 gives 32.
     */
    private Node getChildNode(NavTreeResponse from, String id, int level) {

        Node child = null;
        NavTreeParentItem childTree = from.getNavTree().get(id);
        int leftMargin = (int) (CoreLib.getAppContext().getResources().getDimension(R.dimen.horizontal_margin_medium)
            * level);
        if (childTree != null) {
            child = new Node();
            child.setAlwaysExpanded(childTree.isAlwaysVisible());
            child.setExpanded(childTree.isAlwaysVisible());
            child.setLabel(childTree.getTitle());
            child.setLevel(level);
            // A node counts as expandable when it has children or is always visible, but recursion
            // into sub-levels happens only when real children exist.
            boolean expandable = childTree.getChildren() != null && childTree.getChildren().size() > 0;
            child.setExpandable(expandable || childTree.isAlwaysVisible());
            child.setUrl(childTree.getUrl());
            // The view type depends on depth: level 1 gives 52, level 2 gives 53, and deeper
            // levels give 54.
            switch (level) {
                case 1:
                    child.setViewType(52);
                    break;
                case 2:
                    child.setViewType(53);
                    break;
                default:
                    child.setViewType(54);

            }
            // A "button_with_border" node type replaces the depth-based view type with 55, and
            // "sub_header" forces the node open and always expanded.
            if (childTree.getNodeType() != null) {
                if (childTree.getNodeType().equals("button_with_border")) {
                    child.setViewType(55);
                } else if (childTree.getNodeType().equals("sub_header")) {
                    child.setAlwaysExpanded(true);
                    child.setExpanded(true);
                }
            }
            child.setLeftMargin(leftMargin);
            if (expandable) {
                List<Node> subLevels = new ArrayList<>();
                for(String childId: childTree.getChildren()) {

                    Node childNode = getChildNode(from, childId, level +1);
                    if (childNode != null) {
                        subLevels.add(childNode);
                    }
                }
                child.setChildren(subLevels);
            }
        }
        return child;
    }
}
