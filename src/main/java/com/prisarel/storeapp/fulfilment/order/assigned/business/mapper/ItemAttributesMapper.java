/*
 * Copies six fields one to one from an ItemAttributes onto a new ItemAttributesTransform: name,
 * validation regex, error message, required, scan and tag-loop flag. Mapping in the reverse
 * direction is not supported and returns null.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.mapper;

import com.prisarel.appui.product.order.abstracts.ItemAttributes;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.daldelia.arvind.business.data.Mapper;

public class ItemAttributesMapper extends Mapper<ItemAttributes, ItemAttributesTransform> {

    @Override
    public ItemAttributesTransform map(ItemAttributes from) {
        // Each call returns a new transform, so results never share state.
        ItemAttributesTransform transform = new ItemAttributesTransform();
        transform.setName(from.name);
        transform.setValidationRegex(from.validationRegex);
        transform.setValidationErrorMessage(from.validationErrorMessage);
        transform.setRequired(from.required);
        transform.setScan(from.scan);
        transform.setTagLoopRequired(from.tagLoopRequired);
        return transform;
    }

    @Override
    public ItemAttributes reverseMap(ItemAttributesTransform to) {
        return null;
    }
}
