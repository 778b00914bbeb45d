/*
 * Turns one BaseConsignment, a keyed record of an order, into an ordered list of
 * ConsignmentAttribute cells, one per configured Column in keys, which setKeys must fill before
 * map is called. The pageType given at construction decides which columns are skipped, retyped,
 * expanded into extra cells or followed by a reassign cell. For each column, map reads the raw
 * value, picks a numeric type through getType, builds the attribute by the column's type string,
 * decides whether to add it, and then sets colour and date text. The remaining helpers format
 * dates, read a video's duration and report empty values through reportDataMismatch.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.Utils;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.HoldErrorBody;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentTimerVO;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.PhoneAttribute;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the forward direction is implemented. keys and pageType stay on the instance and are shared
 * by every map call, and map rewrites fields of the Column objects in keys in place.
 */
public class AttributeMapper extends Mapper<BaseConsignment, List<ConsignmentAttribute>> {
  public static final String WAITING_FOR = "waitingFor";
  private static final String POS_ID = "posId";
  public static final String EXPECTED_BY = "expectedTime";
  public static final String INVOICE_READY_BY = "invoiceReadyBy";
  private static final String ORDER_ONHOLD = "ONHOLD";
  private static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
  /**
   * Typed as Object and used only as keys for Map.get lookups on the input and on its customer
   * details map.
   */
  private static final Object CUSTOMER_DETAILS = "customerDetails";
  private static final Object PHONE_NUM = "phoneNumber";
  public static final String CONSIGNMENT_AGEING = "consignmentAgeing";
  /**
   * Must be set before map runs, since map starts with keys.size(). Column value, displayName and
   * type are written back into these objects, so changes persist into later calls with the same
   * list.
   */
  public List<Column> keys;
  ConsignmentTimerVO timerVO;
  public static final String RETURN_STATUS = "returnStatus";
  /**
   * Pattern used to parse orderDate, for example "05 Jan24", which is then re-rendered with the
   * next pattern as "05 Jan 2024".
   */
  String formatddMMMYY = "dd MMMyy";
  String formatddMMMYYY = "dd MMM yyyy";
  String utcFormat = "yyyy-MM-dd'T'HH:mm:ss''Z";
  String utc_format_1 = "yyyy-MM-dd'T'HH:mm:ssZ";
  private String pageType;

  private static final String ERROR_TYPE = "errorMetaData";

  /**
   * pageType is compared case-insensitively in most places, but MISSED, REJECTED and
   * READY_FOR_CUSTOMERPICK are matched with exact equals, so their casing must match.
   */
  public AttributeMapper(String pageType) {
    this.pageType = pageType;
  }

  public void setKeys(List<Column> keys) {
    this.keys = keys;
  }

  @Override
  public BaseConsignment reverseMap(List<ConsignmentAttribute> consignmentAttributes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<ConsignmentAttribute> map(BaseConsignment input) {
    // The capacity is only a hint. Filtered or empty columns make the list shorter, while a
    // waitingFor column or a MISSED/REJECTED page can make it longer than keys.
    List<ConsignmentAttribute> consignmentAttributes = new ArrayList<>(keys.size());
    timerVO = null;
    String fileUrl = "";
    // Only IMAGE_THUMBNAIL columns use this path, to work out a video duration.
    if (input.containsKey("videoPath")) {
      fileUrl = input.getValue("videoPath");
    }
    for (int i = 0; i < keys.size(); i++) {
      Column key = keys.get(i);
      // On ONHOLD_DETAILS the column key "disptachAfterDate" is rewritten in place to
      // "dispatchAfterDate". Both date columns are then skipped, because on this page they are
      // emitted together with the waitingFor column instead.
      if (pageType.equalsIgnoreCase("ONHOLD_DETAILS")) {
        key.value = key.value.replace("disptachAfterDate", "dispatchAfterDate");
        if (key.value.equalsIgnoreCase("orderDate") || key.value.equalsIgnoreCase("dispatchAfterDate")) {
          continue;
        }
      }
      String keyName = key.value;
      // Columns that KeyMaps reports as filtered produce no attribute and no styling.
      if (KeyMaps.isFiltered(keyName)) continue;
      // A missing display name falls back to the key and is stored back into the Column.
      key.displayName = key.displayName == null ? key.value : key.displayName;
      // Any "Style" in the header is replaced with the brand's own style label, for example "Style
      // Code" becomes "<label> Code".
      String displayName =
        key.displayName.contains("Style") ?
          key.displayName.replace("Style", AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel()) :
          key.displayName;
      String columnName = key.value;
      // The type starts from the column key. Unknown keys give 1, and later branches may override
      // it with the image type.
      int type = getType(keyName);
      String value = "";
      // Absent keys leave the value empty, which the Timer, Date and Action branches then report
      // as a data mismatch.
      if (input.get(keyName) != null) {
        value = String.valueOf(input.get(keyName));
      }

      // On ONHOLD, an orderSource holding a URL is turned into an image cell of type 25.
      if (pageType.equalsIgnoreCase("ONHOLD") && (key.value.equalsIgnoreCase("orderSource") &&
        input.containsKey(key.value) && Utils.isURL(input.getValue(key.value)))) {
        key.type = "Image";
        type = getType("Image");
      }

      // For banner columns, type already resolves to 25 through getType("banner"). Only the
      // Column's type string and the value change here: the value is taken from the Gson-parsed
      // sourceMetadata map when it has a banner.
      if (pageType.equalsIgnoreCase("ONHOLD_DETAILS") && key.value.equalsIgnoreCase("banner")) {
        key.type = "Image";

        if (pageType.equalsIgnoreCase("ONHOLD_DETAILS") && input.containsKey("sourceMetadata")) {
          LinkedTreeMap sourceMetaData = (LinkedTreeMap) input.get("sourceMetadata");
          if (sourceMetaData != null && sourceMetaData.containsKey("banner") && sourceMetaData.get("banner") != null) {
            value = String.valueOf(sourceMetaData.get("banner"));
          }
        }
      }

      // On ASSIGNED, an image-typed orderedBy column shows the source banner instead of its own
      // value, but only when the banner is a non-empty string.
      if (pageType.equalsIgnoreCase("ASSIGNED") && key.value.equalsIgnoreCase("orderedBy") && key.type.equalsIgnoreCase("Image")
        && input.get("sourceMetadata") != null
        && input.get("sourceMetadata") instanceof Map
        && ((Map<?, ?>) input.get("sourceMetadata")).get("banner") != null
        && !((Map<?, ?>) input.get("sourceMetadata")).get("banner").toString().isEmpty()) {
        value = ((Map<?, ?>) input.get("sourceMetadata")).get("banner").toString();
        type = getType("Image");
      }
      Object columnValue = value;
      ConsignmentAttribute consignmentAttribute;
      // Timer and Date columns become ConsignmentTimerVO cells, except on ONHOLD_DETAILS, where
      // they fall through to the plain branch.
      if (!pageType.equalsIgnoreCase("ONHOLD_DETAILS") && (key.type.equalsIgnoreCase("Timer") || key.type.equalsIgnoreCase("Date"))) {
        reportDataMismatch(key.value, input, value);
        consignmentAttribute = new ConsignmentTimerVO(value, type, pageType, displayName, KeyMaps.isExpired(input));

      } else if (key.type.equalsIgnoreCase("IMAGE_THUMBNAIL")) {
        // The literal text "null" counts as no video. Otherwise the cell carries the file URL plus
        // its duration, for example 83000 ms becomes "01:23".
        if (fileUrl != null && !fileUrl.isEmpty() && !fileUrl.equalsIgnoreCase("null"))
          columnValue = duration(fileUrl);
        else
          columnValue = "";
        consignmentAttribute = new ConsignmentAttribute(value, type, displayName, fileUrl, String.valueOf(columnValue));
      } else if (key.type.equalsIgnoreCase("Action")) {
        consignmentAttribute = new ConsignmentAttribute(getConsignmentId(input), type, displayName);
        reportDataMismatch(key.value, input, value);
      } else if (key.type.equalsIgnoreCase("Link")) {
        // A Link cell takes its second label from the following column, so a Link column must not
        // be last. The break ends the loop, which means later columns, the add checks and the
        // styling below never run for this input.
        Column column = keys.get(i + 1);
        consignmentAttribute = new ConsignmentAttribute(getConsignmentId(input), getConsignmentId(input), type, displayName, column.displayName);
        consignmentAttributes.add(consignmentAttribute);
        break;
      } else if (key.type.equalsIgnoreCase("Composite")) {
        String size = String.valueOf(input.get("size"));
        // The value must hold a '|', as in "Red|M", which splitString renders as "Red | M". The
        // header combines the brand's colour and size labels.
        String color = splitString(value);
        String columnNames = AgentManager.getInstance().getAccountData().getBrandConfig().getColorLabel() + " | " + AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel();
        consignmentAttribute = new ConsignmentAttribute(color, "", 1, columnName, "", columnNames);
      } else if (key.type.equalsIgnoreCase("EnterInvoice")) {
        // Invoice entry is keyed by the return id rather than the consignment id.
        consignmentAttribute = new ConsignmentAttribute(getReturnId(input), type, displayName);
      } else if (key.type.equalsIgnoreCase("RETURN_ACTION_BUTTON")) {
        // a missing flag counts as "action required"
        boolean actionButtonRequired = ((Boolean) input.get("scanActionRequired") == null || (boolean) input.get("scanActionRequired"));
        if (actionButtonRequired) {
          // Returns use the return id and other reverse types use the consignment id. reverseType
          // must be present, since equalsIgnoreCase is called on it directly.
          if (input.getValue("reverseType").equalsIgnoreCase("return")) {
            consignmentAttribute = new ConsignmentAttribute(getReturnId(input), input.getValue("reverseType"), type, displayName, "");
          } else {
            consignmentAttribute = new ConsignmentAttribute(getConsignmentId(input), input.getValue("reverseType"), type, displayName, "");
          }
        } else {
          // With no action needed, the cell shows the upper-cased return status. columnName is
          // switched to returnStatus only for the colour lookup below, while the cell keeps the
          // original column name.
          consignmentAttribute = new ConsignmentAttribute(((String) input.get(RETURN_STATUS)).toUpperCase(), "", 1, columnName, "", displayName);
          columnName = RETURN_STATUS;
        }
        consignmentAttribute.setShowReturnActionBtn(actionButtonRequired);
      } else {
          // Date keys are reformatted on every page except READY_FOR_CUSTOMERPICK, which keeps the
          // raw string.
          if (KeyMaps.isDate(key.value) && !pageType.equals("READY_FOR_CUSTOMERPICK")) {
            value = DateUtils.getFormattedDateString(value);
            reportDataMismatch(key.value, input, value);
          } else if (("netAmount".equals(key.value) || "consignmentNetAmount".equals(key.value) || "finalPrice".equals(key.value) ||
              "price".equals(key.value)|| "totalPrice".equals(key.value))
              && !value.isEmpty()) {
            // Price values are parsed as floats, so a non-numeric, non-empty value throws
            // NumberFormatException. A valid one is formatted and the current geography's currency
            // is added.
            value = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(ProductMapper.format(
                Float.valueOf(value)));
            reportDataMismatch(key.value, input, value);
          }
          // A customer name with a phone number becomes a PhoneAttribute carrying that single
          // number.
          if (columnName.equalsIgnoreCase("customerName")
              && (input.get(CUSTOMER_DETAILS) != null)
              && (((Map<?, ?>) input.get(CUSTOMER_DETAILS)).get(PHONE_NUM) != null)) {
            String[] phoneNumbers = new String[]{((Map<?, ?>) input.get(CUSTOMER_DETAILS)).get(PHONE_NUM).toString()};
            consignmentAttribute = new PhoneAttribute(value, displayName, 0, phoneNumbers, "Customer");
          } else {
            consignmentAttribute = new ConsignmentAttribute(value, "", type, columnName, "", displayName);
            // Only these three amount keys, and only on ASSIGNED or ONHOLD_DETAILS, enable the
            // price details. price and totalPrice are formatted but do not enable them.
            if(("netAmount".equals(key.value) || "consignmentNetAmount".equals(key.value) || "finalPrice".equals(key.value))
                && (pageType.equalsIgnoreCase("ASSIGNED") || pageType.equalsIgnoreCase("ONHOLD_DETAILS"))){
              consignmentAttribute.setPriceDetailsVisibility(true);
            }
          }
        }

      if (consignmentAttribute.getColumnName().equals(POS_ID)) {
        // posId is only listed when it has a value
        if (!consignmentAttribute.getContent().isEmpty()) {
          consignmentAttributes.add(consignmentAttribute);
        }
      } else if (pageType.equalsIgnoreCase("ONHOLD_DETAILS")) {
        if (key.value.equalsIgnoreCase(WAITING_FOR)) {
          //orderDate, waitingFor DataFields
          ConsignmentAttribute waitingForAttribute = new ConsignmentAttribute(getConsignmentId(input), getType("ORDERED_ON_WAITING_FOR_TYPE"), key.value);
          // Quotes are stripped before parsing. If the text does not match formatddMMMYY,
          // getFormattedDateString returns it unchanged.
          String orderDate = input.getValue("orderDate").replace("'", "");
          waitingForAttribute.setContent(orderDate != null && !orderDate.isEmpty() ?
              getFormattedDateString(orderDate, formatddMMMYY, formatddMMMYYY) : "");
          waitingForAttribute.setContentTwo(input.getValue("waitingFor"));
          consignmentAttributes.add(waitingForAttribute);

          //Expected Date
          ConsignmentAttribute dispatchAttribute = new ConsignmentAttribute(getConsignmentId(input), getType("DAD_TYPE"), "");
          String dispatchAfterDate = input.getValue("dispatchAfterDate");
          long currentTimeMillis = System.currentTimeMillis();

          // Check if dispatchAfterDate is valid and not null
          if (dispatchAfterDate != null && !dispatchAfterDate.isEmpty() && !dispatchAfterDate.equalsIgnoreCase("null")) {
            // The pattern reads 'Z' as a literal, so the text is parsed in the default zone and
            // that zone's offset is then added. A parse failure returns 0, which is always before
            // now and therefore marks the cell overdue.
            long dadTimeMillis = getTimeInMilliSecond(dispatchAfterDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");

            // Compare the dates
            if (dadTimeMillis < currentTimeMillis) {
              // The banner is attached only to overdue cells.
              dispatchAttribute.setContentTwo("overdue");
              if (input.containsKey("sourceMetadata")) {
                LinkedTreeMap sourceMetaData = (LinkedTreeMap) input.get("sourceMetadata");
                if (sourceMetaData != null && sourceMetaData.containsKey("banner") && sourceMetaData.get("banner") != null) {
                  dispatchAttribute.setContentThree(String.valueOf(sourceMetaData.get("banner")));
                }
              }
            }
          }
          dispatchAttribute.setContent(
              (dispatchAfterDate != null && !dispatchAfterDate.isEmpty() && !dispatchAfterDate.equalsIgnoreCase("null")) ?
                  getFormattedDateString(dispatchAfterDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", formatddMMMYYY) :
                  ""
          );
          consignmentAttributes.add(dispatchAttribute);
        } else if (key.value.equalsIgnoreCase(ERROR_TYPE)) {
          if (input.containsKey(key.value)) {
            // The stored object is re-serialised with Gson so that org.json can read it.
            // metaDataValue and errorActionDetailsDTO are themselves JSON strings and are parsed a
            // second time.
            String errorValue = new Gson().toJson(input.getValueAsObject(key.value));
            if (!TextUtils.isEmpty(errorValue) && !errorValue.equalsIgnoreCase("null")) {
              try {
                JSONObject jsonObject = new JSONObject(errorValue);
                HoldErrorBody holdErrorBody = new HoldErrorBody();
                if (jsonObject.has("metaDataValue")) {
                  if (!TextUtils.isEmpty(jsonObject.getString("metaDataValue"))) {
                    String metaDataString = jsonObject.getString("metaDataValue");
                    if (!TextUtils.isEmpty(metaDataString) && !metaDataString.equalsIgnoreCase("null")) {
                      JSONObject metaDataObject = new JSONObject(metaDataString);
                      String api = metaDataObject.optString("api", null); // "api" can be null
                      String request = metaDataObject.optString("request", null); // "request" can be null
                      String response = metaDataObject.optString("response", null); // "response" can be null
                      // The error cell is added only when at least one of api, request or response
                      // is non-empty. updatedAt is read only when metaDataValue is present.
                      if (!TextUtils.isEmpty(api) || !TextUtils.isEmpty(request) || !TextUtils.isEmpty(response)) {
                        ConsignmentAttribute errorAttribute = new ConsignmentAttribute(getConsignmentId(input), getType(key.value), key.value);
                        holdErrorBody.setApi(api);
                        holdErrorBody.setRequest(request);
                        holdErrorBody.setResponse(response);
                        errorAttribute.setHoldErrorBody(holdErrorBody);
                        consignmentAttributes.add(errorAttribute);
                      }
                    }
                    if (jsonObject.has("updatedAt")) {
                      if (!TextUtils.isEmpty(jsonObject.getString("updatedAt")) && !jsonObject.getString("updatedAt").equalsIgnoreCase("null")) {
                        String lastTried = jsonObject.getString("updatedAt");
                        // An offset such as "+05:30" becomes "+0530" before DateUtils parses it.
                        // The raw and converted times are both kept.
                        String modifiedDate = DateUtils.getUtcToDefaultFormattedString(lastTried.replaceAll("([+-]\\d\\d):(\\d\\d)", "$1$2"),
                            DateUtils.lastTriedFormatOutPutFormat, DateUtils.inputLastTried);
                        holdErrorBody.setLastTried(lastTried);
                        holdErrorBody.setModifiedLastTried(modifiedDate);
                      }
                    }
                  }
                }
                if (jsonObject.has("errorActionDetailsDTO")) { // action, reason
                  if (!TextUtils.isEmpty(jsonObject.getString("errorActionDetailsDTO"))) {
                    String errorActionDetailsString = jsonObject.getString("errorActionDetailsDTO");
                    if (!TextUtils.isEmpty(errorActionDetailsString) && !errorActionDetailsString.equalsIgnoreCase("null")) {
                      JSONObject errorActionDetailsObject = new JSONObject(errorActionDetailsString);
                      String action = errorActionDetailsObject.optString("action", null);
                      String reason = errorActionDetailsObject.optString("reason", null);
                      if (!TextUtils.isEmpty(action) || !TextUtils.isEmpty(reason)) {
                        holdErrorBody.setAction(action);
                        holdErrorBody.setReason(reason);
                      }
                    }
                  }
                }
              } catch (JSONException e) {
                // A malformed payload skips the rest of this block, but any error cell already
                // added stays in the list.
                e.printStackTrace();
              }
            }
          }
        } else {
          consignmentAttributes.add(consignmentAttribute);
        }
      } else {
        // The skipped invoiceReadyBy attribute still passes through the styling step below, even
        // though it is not in the list.
        if (pageType.equalsIgnoreCase("ONHOLD") && key.value.equalsIgnoreCase(INVOICE_READY_BY) &&
            (input.getValue(INVOICE_READY_BY) == null || input.getValue(INVOICE_READY_BY).isEmpty())) {
          // Skip the field because invoiceReadyBy is null or empty
          System.out.println("Field skipped");
        } else {
          consignmentAttributes.add(consignmentAttribute);
        }
      }

      // Styling is chosen by the attribute's column name and runs after the add decision. Except
      // for ageing, every branch also sets the text colour from the input.
      if (consignmentAttribute.getColumnName().equalsIgnoreCase(CONSIGNMENT_AGEING)) {
        consignmentAttribute.setBackgroundField(CONSIGNMENT_AGEING);
      } else if (consignmentAttribute.getColumnName().equalsIgnoreCase(INVOICE_READY_BY)) {
        // The "[Etc/UTC]" suffix is removed, then the text is read as UTC and shown as "dd MMM
        // yyyy" in the local zone. Unparsable text is kept as is.
        String dateValue = consignmentAttribute.getContent() != null ? consignmentAttribute.getContent().replace("[Etc/UTC]", "") : "";
        consignmentAttribute.setContent(dateValue.isEmpty() ? "" : getFormattedDateStrings(dateValue));
        consignmentAttribute.setTextColor(ColorUtil.resolveAttributeColor(input, columnName));
      } else if ((consignmentAttribute.getColumnName().equalsIgnoreCase(EXPECTED_BY) ||
          (consignmentAttribute.getDisplayName() != null && consignmentAttribute.getDisplayName().equalsIgnoreCase("Expected By")))
          && consignmentAttribute.getContent() != null && !consignmentAttribute.getContent().isEmpty()) {
        // Whether the date is older is computed from the raw content before it is replaced with
        // the upcoming-date text, because DateUtils reads the original format.
        boolean isDateOlder = DateUtils.currentDateIsBefore(consignmentAttribute.getContent());
        consignmentAttribute.setContent(DateUtils.getFormattedDateStringUpcoming(consignmentAttribute.getContent()));
        consignmentAttribute.setExpectedByShowBackground(true);
        consignmentAttribute.setCurrentDateOlder(isDateOlder);
        consignmentAttribute.setTextColor(ColorUtil.resolveAttributeColor(input, columnName));
      } else if (consignmentAttribute.getColumnName().equalsIgnoreCase(RETURN_STATUS)) {
        consignmentAttribute.setTextColor(ColorUtil.resolveAttributeColor(input, columnName));
      } else {
        consignmentAttribute.setTextColor(ColorUtil.resolveAttributeColor(input, columnName));
      }
    }
    // Missed and rejected pages get one extra action cell of type 16. ean, forceAssign and
    // requestReassign must be present, since they are read with toString and Boolean unboxing.
    // forceAssign wins when both are true.
    if (pageType.equals("MISSED") || pageType.equals("REJECTED")) {
      String consignmentId = getConsignmentId(input);
      String sku = input.get("ean").toString();
      ConsignmentAttribute selectedKey;
      if ((Boolean) input.get("forceAssign")) {
        String message = CoreLib.getAppContext().getString(R.string.force_reassign_message);
        message = String.format(message, sku);
        String actionString = CoreLib.getAppContext().getString(R.string.reassign);
        selectedKey = new ConsignmentAttribute(message, consignmentId, 16, "Reassign", "", actionString);
        consignmentAttributes.add(selectedKey);
      } else if ((Boolean) input.get("requestReassign")) {
        String subject = CoreLib.getAppContext().getString(R.string.reassign_subject);
        subject = String.format(subject, consignmentId);
        String message = CoreLib.getAppContext().getString(R.string.reassign_message);
        message = String.format(message, sku, consignmentId);
        // The button label reuses the display name of the last configured column.
        String actionString = keys.get(keys.size() - 1).displayName;
        selectedKey = new ConsignmentAttribute(subject, message, 16, "Request To Reassign", "", actionString);
        consignmentAttributes.add(selectedKey);
      }
    }
    return consignmentAttributes;
  }


  /**
   * Returns an empty string when the consignment has no consignmentId.
   */
  private static String getConsignmentId(BaseConsignment consignment) {
    String ean = "";
    if (consignment.get("consignmentId") != null) {
      ean = consignment.get("consignmentId").toString();
    }
    return ean;
  }

  private static String getReturnId(BaseConsignment consignment) {
    String ean = "";
    if (consignment.get("returnId") != null) {
      ean = consignment.get("returnId").toString();
    }
    return ean;
  }

  /**
   * Missing duration metadata gives 0, which prints as "00:00", and any failure while opening the
   * source also returns "00:00". The retriever is released in finally even when reading fails.
   */
  private String duration(String uri) {
    long mTimeInMilliseconds = 0;
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
        HashMap<String, String> headers = new HashMap<>();
        retriever.setDataSource(uri, headers);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mTimeInMilliseconds = time != null ? Long.parseLong(time) : 0;
      } finally {
        retriever.release();
      }
      return convertMillieToHMmSs(mTimeInMilliseconds);
    } catch (Exception e) {
      e.printStackTrace();
      return "00:00";
    }
  }

  /**
   * For example, 3723000 ms is 3723 s, which gives "01:02:03", and 83000 ms gives "01:23". Hours
   * wrap at 24, so 25 hours prints "01:00:00".
   */
  private String convertMillieToHMmSs(long millie) {
    long seconds = (millie / 1000);
    long second = seconds % 60;
    long minute = (seconds / 60) % 60;
    long hour = (seconds / (60 * 60)) % 24;
    return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
  }

  /**
   * Only the first two segments are kept: "Red|M|X" gives "Red | M". Input with no '|' throws
   * ArrayIndexOutOfBoundsException.
   */
  private String splitString(String str) {
    String[] splitArray = str.split("\\|");
    return splitArray[0] + " " + "|" + " " + splitArray[1];
  }

  /**
   * Returns epoch milliseconds shifted forward by the default zone's offset at that instant, or 0
   * when parsing fails.
   */
  public static long getTimeInMilliSecond(String time, String inputFormat) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
      Date value = sdf.parse(time);
      TimeZone tz = TimeZone.getDefault();
      int offset = tz.getOffset(value.getTime());
      return value.getTime() + (long) offset;
    } catch (ParseException e) {
      e.printStackTrace();
      AppLogger.debug(DateUtils.class.getName(), e.getMessage());
    }
    return 0;
  }

  /**
   * Both formatters use the default zone, so only the pattern changes. On any failure the input
   * string is returned untouched.
   */
  public String getFormattedDateString(String inputDate, String format, String convertedDateFormat) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      sdf.setTimeZone(TimeZone.getDefault());
      Date value = sdf.parse(inputDate);
      SimpleDateFormat formatter = new SimpleDateFormat(convertedDateFormat);
      formatter.setTimeZone(TimeZone.getDefault());
      inputDate = formatter.format(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return inputDate;
  }

  /**
   * Reads a UTC timestamp with a literal Z and renders it as "dd MMM yyyy" in the device zone. On
   * failure the input is returned unchanged.
   */
  public String getFormattedDateStrings(String sDate) {
    // time zone setting
    try {
      // For 24 hour format:
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date mDate = simpleDateFormat.parse(sDate);
      SimpleDateFormat convertedSimpleDate = new SimpleDateFormat(formatddMMMYYY);
      convertedSimpleDate.setTimeZone(TimeZone.getDefault());
      sDate = convertedSimpleDate.format(mDate);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sDate;
  }

  /**
   * Maps a column key or a synthetic kind name to the numeric cell type, with unknown names giving
   * 1. color depends on the page: 9 on MISSED or REJECTED, otherwise 1.
   */
  private int getType(String value) {
    switch (value) {
      case "slaEndTime":
      case "lastProcessedTime":
      case "expectedProcessingTime":
        return 2;
      case "invoiceLink":
        return 3;
      case "forceAssign":
      case "requestReassign":
      case "trackUrl":
        return 4;
      case "manifestLink":
        return 5;
      case "color":
        if (pageType.equals("MISSED") || pageType.equals("REJECTED")) {
          return 9;
        }
        return 1;
      case "IMAGE_THUMBNAIL":
        return 21;
      case "RETURN_ACTION_BUTTON":
        return (22);
      case "Image":
      case "banner":
        return (25);
      case "EnterInvoice":
        return (20);
      case "DAD_TYPE":
        return 23;
      case "holdLink":
        return 19;
      case "ORDERED_ON_WAITING_FOR_TYPE":
      case "waitingFor":
        return 24;
      case "errorMetaData":
      case "error":
        return 32;
      default:
        return 1;
    }
  }

  /**
   * Only empty or null values are reported. The message names the column, the store's fcId and the
   * whole consignment as JSON, and it is wrapped in a NullPointerException handed to reportCrash
   * while mapping goes on.
   */
  protected void reportDataMismatch(String columnName,
                                    BaseConsignment consignment,
                                    String value) {
    if (value == null || value.isEmpty()) {
      String message = CoreLib.getAppContext().getString(R.string.value_not_found) + " " + columnName + " " + CoreLib.getAppContext().getString(R.string.against_store) + " " + AgentManager.getInstance().getAccountData()
        .getStoreDetails().fcId + " " + new Gson().toJson(consignment);
      CoreLib.getGlobalNavigator().reportCrash(new NullPointerException(message), message);
    }
  }

  public ConsignmentTimerVO getTimerVO() {
    return timerVO;
  }

  public String getPageType() {
    return pageType;
  }
}
