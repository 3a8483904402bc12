/*
 * Wraps the ticket and purchase endpoints as AltazoApiCall objects. Each public method passes the
 * shared altazo instance, TAG, the caller's callbacks and the pass-through values to a new
 * AltazoApiCall, along with an anonymous IAltazoExecutor. Each executor follows the same order:
 * declare the accepted parameter names and types on the task objects when builtApiParams returns
 * false, run validateMethod and return null if it fails, then pass the endpoint path, HTTP method
 * and response class to processRequest. The methods differ only in their parameter lists,
 * endpoint, HTTP method and response type.
 */
package com.altazo.sdk.api.games;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.ServiceAction;
import com.altazo.sdk.enums.TicketActionType;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.CountResponse;
import com.altazo.sdk.responses.PurchaseItemListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.TicketListResponse;
import com.altazo.sdk.responses.TicketOfferListResponse;

import java.util.Map;

/**
 * The ticket API exposes the ability to modify tickets in the Altazo system as well as retrieving the information about
 * the ticket offers and tickets.
 */
public class TicketApi extends AltazoApi
{

	public TicketApi(Altazo altazo)
	{
		super(altazo);
		// TAG is assigned after super returns, so the simple class name is the tag every
		// AltazoApiCall built by the methods below receives.
		TAG = TicketApi.class.getSimpleName();
	}

	/**
	 * Builds a POST call to /purchase/list that yields a PurchaseItemListResponse. purchaseType
	 * and serviceAction are declared with an extra trailing true that the three plain parameters
	 * do not have.
	 */
	public AltazoApiCall<PurchaseItemListResponse> getPurchaseList(final Map<String, Object> callbacks, final Object... values)
	{
	  return new AltazoApiCall<>(altazo,TAG, callbacks, PortableDataWriter.decodeString(""),new IAltazoExecutor<PurchaseItemListResponse>()
    {     
      @Override
      public PurchaseItemListResponse execute(final AltazoTaskObjects taskObjects,final Map<String, Object> callback)throws AltazoException
      {
        // The addParam calls run only when builtApiParams returns false, and they come before
        // validateMethod so the declared names and types are in place when validation reads
        // taskObjects.
        if (!builtApiParams(taskObjects))
        {
          addParam(taskObjects,false,"deviceId", String.class);
          addParam(taskObjects,false,"accountId", Long.class);
          addParam(taskObjects,false, "gameType",String.class);          
          addParam(taskObjects,false, "purchaseType",PurchaseType.class,true);
          addParam(taskObjects,false, "serviceAction",ServiceAction.class,true);          
        }
        // A failed validation ends execute with a null result, and processRequest is never
        // reached, so no request is sent.
        if (!validateMethod(altazo, taskObjects,callback))
        {
          return null;
        }
        return processRequest(altazo, taskObjects, "/purchase/list", callback, RequestType.REQUEST_TYPE_POST, PurchaseItemListResponse.class);                         
      }
    },values);         
	}
  
  /**
   * Gets the count of all of a users tickets
   * 
   * @param callbacks - The callbacks to handle success, failure and exception conditions
   * @param values - (Optional) A list of values that can be passed through to the success, failure and exception handlers in the {@link AltazoCallback} object.
   * 
   * @return - A class which handles registering the error handlers, executing the http request and 
   *           serializing the responses from the endpoint for the call.
   */
  public AltazoApiCall<CountResponse> getTicketCount(final Map<String, Object> callbacks, final Object ... values)
  {
    // Same pattern as getPurchaseList, but it declares only deviceId, accountId and gameType,
    // posts to /ticket/count and parses the body as a CountResponse.
    return new AltazoApiCall<>(altazo,TAG, callbacks, AltazoBaseObject.decodeString(""),new IAltazoExecutor<CountResponse>()
    {     
      @Override
      public CountResponse execute(final AltazoTaskObjects taskObjects,final Map<String, Object> callback)throws AltazoException
      {
        if (!builtApiParams(taskObjects))
        {
          addParam(taskObjects,false,"deviceId", String.class);
          addParam(taskObjects,false,"accountId",Long.class);    
          addParam(taskObjects,false,"gameType",String.class); 
        }
        if (!validateMethod(altazo, taskObjects,callback))
        {
          return null;
        }
        return processRequest(altazo, taskObjects, "/ticket/count", callback, RequestType.REQUEST_TYPE_POST, CountResponse.class);                         
      }
    },values);     
  }
  
  /**
   * Unlike the count call, this one uses GET. Five of its eight parameters carry the trailing true
   * flag: the two enums, the ticketIds and objectIds Long parameters and receiptTokens.
   */
  public AltazoApiCall<TicketListResponse> getTicketList(final Map<String,Object> callbacks,final Object ... values)
  {
    return new AltazoApiCall<>(altazo,TAG, callbacks, PortableDataWriter.decodeString(""),new IAltazoExecutor<TicketListResponse>()
    {     
      @Override
      public TicketListResponse execute(final AltazoTaskObjects taskObjects,final Map<String, Object> callback)throws AltazoException
      {
        if (!builtApiParams(taskObjects))
        {
          addParam(taskObjects,false,"deviceId", String.class);
          addParam(taskObjects,false,"accountId", Long.class);
          addParam(taskObjects,false,"ticketObjectType", TicketObjectType.class,true);
          addParam(taskObjects,false,"actionType", TicketActionType.class,true);           
          addParam(taskObjects,false,"ticketIds", Long.class,true);
          addParam(taskObjects,false,"objectIds", Long.class,true);
          addParam(taskObjects,false,"receiptTokens", String.class,true);
          addParam(taskObjects,false,"gameType",String.class); 
        }
        if (!validateMethod(altazo, taskObjects,callback))
        {
          return null;
        }
        // Although the path and parameters resemble the POST calls, the request type here is GET,
        // and the result is deserialized as a TicketListResponse.
        return processRequest(altazo, taskObjects, "/ticket/getList", callback, RequestType.REQUEST_TYPE_GET, TicketListResponse.class);                         
      } 
    },values);
  }
  
	/**
	 * Builds a GET call to /ticket/ticketoffers whose executor skips every addParam step and goes
	 * from builtApiParams straight to validation.
	 */
	public AltazoApiCall<TicketOfferListResponse> getTicketOffers(final Map<String,Object> callbacks,final Object ... values)
	{
    return new AltazoApiCall<>(altazo,TAG, callbacks, AltazoBaseObject.decodeString(""),new IAltazoExecutor<TicketOfferListResponse>()
    {     
      @Override
      public TicketOfferListResponse execute(final AltazoTaskObjects taskObjects,final Map<String, Object> callback)throws AltazoException
      {
        // This call registers no extra parameters
        builtApiParams(taskObjects);        
        // builtApiParams is called above without checking its result, so validation runs against
        // whatever that call set up on taskObjects.
        if (!validateMethod(altazo, taskObjects,callback))
        {
          return null;
        }
        return processRequest(altazo, taskObjects, "/ticket/ticketoffers", callback, RequestType.REQUEST_TYPE_GET, TicketOfferListResponse.class);                         
      }     
    },values);		
	}

	/**
	 * Builds a POST call to /purchase/gift that returns a plain AltazoResponse. The executor's
	 * task-objects argument is named tasks here, but it is used the same way as in the other
	 * methods.
	 */
	public AltazoApiCall<AltazoResponse> purchaseGift(final Map<String,Object> callbacks,final Object ... values)
	{
	  return new AltazoApiCall<>(altazo,TAG,callbacks,PortableDataWriter.decodeString(""),new IAltazoExecutor<AltazoResponse>()
	  {    
      @Override
      public AltazoResponse execute(final AltazoTaskObjects tasks,final Map<String, Object> callback) throws AltazoException
      {
        if (!builtApiParams(tasks))
        {
          addParam(tasks,false,"deviceId", String.class);
          addParam(tasks,false, "accountId", Long.class);
          // In this method, receiverAccountId and ticketId are the only parameters declared with
          // true as the second argument. The other five use false.
          addParam(tasks,true,"receiverAccountId", Long.class);
          addParam(tasks,true, "ticketId", Long.class);
          addParam(tasks,false, "assetId", Long.class);
          addParam(tasks, false,"customMessage", String.class);
          addParam(tasks, false,"gameType",String.class);
        }
        if (!validateMethod(altazo, tasks,callback))
        {
          return null;
        }
        return processRequest(altazo, tasks, "/purchase/gift", callback, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
      }
	  },values);
	}
	
  /**
   * Builds a POST call to /ticket/save with the longest plain parameter list. actionType and
   * ticketObjectType are the two parameters declared with true as the second argument.
   */
  public AltazoApiCall<AltazoResponse> updateTicket(final Map<String,Object> callbacks,final Object ... values)
  {
    return new AltazoApiCall<>(altazo,TAG,callbacks,AltazoBaseObject.decodeString(""),new IAltazoExecutor<AltazoResponse>()
    {
      @Override
      public AltazoResponse execute(final AltazoTaskObjects taskObjects,final Map<String, Object> callback) throws AltazoException
      {
        if (!builtApiParams(taskObjects))
        {
          addParam(taskObjects, false, "returnNulls", Boolean.class);
          addParam(taskObjects, false, "deviceId", String.class);
          addParam(taskObjects, false, "accountId", Long.class);
          addParam(taskObjects, false, "gameType",String.class);         
          addParam(taskObjects, true, "actionType", TicketActionType.class);
          addParam(taskObjects, true, "ticketObjectType", TicketObjectType.class);
          addParam(taskObjects, false, "objectId", Long.class);
          addParam(taskObjects, false, "purchaseCode", String.class);
          addParam(taskObjects, false, "receiptToken", String.class);
          addParam(taskObjects, false, "receiptData", String.class);
          // purchaseProvider and purchaseType are both typed PurchaseType. Only purchaseType gets
          // the extra trailing true, so the two are registered differently even though they share
          // a type.
          addParam(taskObjects, false, "purchaseProvider", PurchaseType.class);
          addParam(taskObjects, false, "purchaseType",PurchaseType.class,true);
          addParam(taskObjects, false, "returnProfileResponse", Boolean.class); 
          addParam(taskObjects, false, "includeProfileResponse", Boolean.class); 
          // appVersion is typed with a fully qualified class name because
          // com.altazo.sdk.data.AppVersion is not among the imports.
          addParam(taskObjects, false, "appVersion", com.altazo.sdk.data.AppVersion.class); 
          addParam(taskObjects, false, "count", Long.class);
          addParam(taskObjects, false, "ticketType",String.class);   
        }
        if (!validateMethod(altazo, taskObjects,callback))
        {
          return null;
        }
        return processRequest(altazo, taskObjects, "/ticket/save", callback, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
      }
    },values);
  }

  /**
   * A variant of updateTicket that posts to /ticket/save/fileUpload. It adds parameters for
   * receipt content given as a file path, a byte array or a ContentType, and declares it without
   * returnNulls-style differences elsewhere.
   */
  public AltazoApiCall<AltazoResponse> updateTicketWithFileUpload(final Map<String,Object> callbacks,final Object ... values)
  {
    return new AltazoApiCall<>(altazo,TAG,callbacks,AltazoBaseObject.decodeString(""),new IAltazoExecutor<AltazoResponse>()
     {
       @Override
       public AltazoResponse execute(final AltazoTaskObjects taskObjects,Map<String, Object> callback) throws AltazoException
       {
         if (!builtApiParams(taskObjects))
         {
           addParam(taskObjects, false, "returnNulls", Boolean.class);
           addParam(taskObjects, false, "deviceId", String.class);
           addParam(taskObjects, false, "accountId", Long.class);
           addParam(taskObjects, false, "gameType",String.class);           
           addParam(taskObjects, true, "actionType", TicketActionType.class);
           addParam(taskObjects, true, "ticketObjectType", TicketObjectType.class);
           addParam(taskObjects, false, "objectId", Long.class);
           addParam(taskObjects, false, "purchaseCode", String.class);
           addParam(taskObjects, false, "purchaseCode", String.class);
           addParam(taskObjects, false, "receiptToken", String.class);
           // These four receipt parameters are the only ones in the file passed two extra
           // arguments, false then true. This sets receipt content apart from every other
           // parameter in the request.
           addParam(taskObjects, false, "receiptData", String.class,false,true);
           addParam(taskObjects, false, "receiptDataFilePath", String.class,false,true);
           addParam(taskObjects, false, "receiptDataBytes", Byte[].class,false,true);
           addParam(taskObjects, false, "receiptDataContentType", ContentType.class,false,true);
           addParam(taskObjects, false, "count", Long.class);
           addParam(taskObjects, false, "ticketType",String.class);  
           addParam(taskObjects, false, "purchaseProvider", PurchaseType.class);
           addParam(taskObjects, false, "purchaseType",PurchaseType.class,true);
           addParam(taskObjects, false, "returnProfileResponse", Boolean.class); 
           addParam(taskObjects, false, "includeProfileResponse", Boolean.class); 
           // appVersion is given an explicit trailing false here, while the same parameter in
           // updateTicket takes no extra argument.
           addParam(taskObjects, false, "appVersion", com.altazo.sdk.data.AppVersion.class,false); 
         }
         if (!validateMethod(altazo, taskObjects,callback))
         {
           return null;
         }
         // The same AltazoResponse type as updateTicket is returned, so callers handle both save
         // variants alike; only the path and the receipt parameters differ.
         return processRequest(altazo, taskObjects, "/ticket/save/fileUpload", callback, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
       }
     },values);
  }
}
