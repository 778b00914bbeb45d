/*
 * Specialises the shared detail-page mapper. It supplies a plain BasePdpItemTransform to be
 * filled, copies the SAP style id onto the result after the base mapping, and turns the
 * flat-next-line option off.
 */
package com.prisarel.storeapp.product.pdp.usecase;

import com.prisarel.appui.product.pdp.business.PdpModel;
import com.prisarel.appui.product.pdp.usecase.AbstractPdpMapper;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.PdpInteractorParams;

public class PdpMapper extends AbstractPdpMapper<PdpModel, BasePdpItemTransform, PdpInteractorParams> {

	public PdpMapper(String type) {
		super(type);
	}

	@Override
	protected BasePdpItemTransform createTransform() {
		return new BasePdpItemTransform();
	}

	@Override
	public BasePdpItemTransform map(PdpModel pdpModel) {
		// The base map fills the common fields first; the SAP style id is added afterwards on the
		// same returned transform.
		BasePdpItemTransform transform = super.map(pdpModel);
		transform.setSapStyleId(pdpModel.sapStyleId);
		return transform;
	}

	@Override
	protected boolean showFlatNextLine() {
		return false;
	}
}
