/*
 * Turns a FitGuide's row-ordered measurement grid into column lists that the UI shows side by
 * side. Each source row is a list of attribute/value cells. The helpers transpose the grid so each
 * output list is one attribute: its upper-cased name as a header cell, followed by that
 * attribute's value from each row. map keeps the first column as a separate size list and stores
 * the remaining columns as the centimetre and inch tables.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import androidx.core.content.ContextCompat;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class FitGuideMapper extends Mapper<FitGuide, FitGuideVOTransform> {
    @Override
    public FitGuideVOTransform map(FitGuide fitGuide) {
        FitGuideVOTransform vo = new FitGuideVOTransform();
        vo.setImageUrl(fitGuide.masterImage);
        List<List<FitGuideCellVO>> transformed = getTransformedCmList(fitGuide);
        // The first transposed column becomes mSizeList, and removing it leaves only measurement
        // columns in mList. Example: rows of 4 cells give 4 columns, so mSizeList holds column 0
        // and mList holds columns 1 to 3.
        vo.setmSizeList(transformed.get(0));
        transformed.remove(0);
        vo.setmList(transformed);
        transformed = getTransformedInchList(fitGuide);
        // The inch table also drops its first column, so the size list taken from the centimetre
        // data serves both units.
        transformed.remove(0);
        vo.setmInchList(transformed);
        // Every cell of the size list, header and values alike, is recoloured with the secondary
        // colour.
        for (FitGuideCellVO cell : vo.getmSizeList()) {
            cell.setBackgroundColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.appSecondaryColor));
        }
        AppLogger.debug("FitGuideInte", vo.toString());
        return vo;
    }

    @Override
    public FitGuide reverseMap(FitGuideVOTransform transform) {
        // Only the model-to-view direction is supported, and any reverse call throws.
        throw new UnsupportedOperationException();
    }

    private List<List<FitGuideCellVO>> getTransformedCmList(FitGuide fitGuide) {
        List<List<FitGuideCellVO>> transformed = new ArrayList<>();
        // Creates one output list per cell of the first row, so the grid needs at least one row
        // and no row may be longer than the first.
        int i = fitGuide.measurements.cm.get(0).size();
        while (i > 0) {
            transformed.add(new ArrayList<FitGuideCellVO>());
            i--;
        }
        i = fitGuide.measurements.cm.size();
        for (int j = 0; j < i; j++) {
            List<Cm> row = fitGuide.measurements.cm.get(j);
            int size = row.size();
            for (int k = 0; k < size; k++) {
                // A column gets its header only while its list is still empty, which happens on
                // the first row; later rows add values only. Example: rows [Size S, Chest 36] and
                // [Size M, Chest 38] give columns [SIZE, S, M] and [CHEST, 36, 38].
                if (transformed.get(k).size() == 0)
                    transformed.get(k).add(new FitGuideCellVO(row.get(k).attribute.toUpperCase(), ContextCompat.getColor(CoreLib.getAppContext(), R.color.appSecondaryColor)));
                // Value cells get the card background colour, while headers get the secondary
                // colour.
                transformed.get(k).add(new FitGuideCellVO(row.get(k).value, ContextCompat.getColor(CoreLib.getAppContext(), R.color.card_background)));
            }
        }
        AppLogger.debug("FitGuideInter", transformed.toString());
        return transformed;
    }

    private List<List<FitGuideCellVO>> getTransformedInchList(FitGuide fitGuide) {
        AppLogger.debug("FitGuiInter", "inch");
        List<List<FitGuideCellVO>> transformed = new ArrayList<>();
        // The column count comes from the first centimetre row, so inch rows must have no more
        // cells than that row.
        int i = fitGuide.measurements.cm.get(0).size();
        while (i > 0) {
            transformed.add(new ArrayList<FitGuideCellVO>());
            i--;
        }
        // From here the transpose mirrors getTransformedCmList, reading the inch rows instead.
        i = fitGuide.measurements.inch.size();
        for (int j = 0; j < i; j++) {
            List<Cm> row = fitGuide.measurements.inch.get(j);
            int size = row.size();
            for (int k = 0; k < size; k++) {
                if (transformed.get(k).size() == 0)
                    transformed.get(k).add(new FitGuideCellVO(row.get(k).attribute.toUpperCase(), ContextCompat.getColor(CoreLib.getAppContext(), R.color.appSecondaryColor)));
                transformed.get(k).add(new FitGuideCellVO(row.get(k).value, ContextCompat.getColor(CoreLib.getAppContext(), R.color.card_background)));
            }
        }
        AppLogger.debug("FitGuideInter", transformed.toString());
        return transformed;
    }
}
