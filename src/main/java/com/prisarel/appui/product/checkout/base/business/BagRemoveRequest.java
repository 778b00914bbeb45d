/*
 * Request body whose products are a list of RemoveProduct items, with no extra fields.
 */
package com.prisarel.appui.product.checkout.base.business;

import java.util.List;

public class BagRemoveRequest extends BagRequestBodyAbstract<List<RemoveProduct>>
{

}
