/*
 * Sends prize-list, prize-record-list and exchange requests as one-shot background tasks. Each
 * public method builds a fresh IntegralExchangeReqEngine, sets its request type and its paging or
 * id through chained setters, and calls execute. The engine sends the request through
 * RequestEngine, and its callBack passes the reply body to the matching ParserEngine method, which
 * fills the given AbsIntegralExchangeData. Parse failures reach the same data object through
 * getParserErrData instead of being thrown.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsIntegralExchangeData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.IntegralExchangeInter;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class IntegralExchangeReqImpl implements IntegralExchangeInter{

	/**
	 * These codes select both the RequestEngine call in doInbackgroud and the ParserEngine call in
	 * the callback. An unset type of 0 falls to the default branches, so nothing is sent or
	 * parsed.
	 */
	private static final int GET_PRIZE_LIST = 1;
	private static final int GET_PRIZE_RECORD_LIST = 2;
	private static final int EXCHANGE_POINT = 3;


	@Override
	public void getPrizeList(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsIntegralExchangeData integralExchangeData) {
		// The id stays 0 here because only EXCHANGE_POINT reads it.
		new IntegralExchangeReqEngine(header, dialogInter, integralExchangeData).setReqType(GET_PRIZE_LIST).setLimitOffset(limit,offset).execute();
	}

	@Override
	public void getPrizeRecordList(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsIntegralExchangeData integralExchangeData) {
		new IntegralExchangeReqEngine(header, dialogInter, integralExchangeData).setReqType(GET_PRIZE_RECORD_LIST).setLimitOffset(limit,offset).execute();
	}

	@Override
	public void exchangePoint(HttpHeader header, int id, ShowDialogInter dialogInter, AbsIntegralExchangeData integralExchangeData) {
		// limit and offset stay 0 and are not read for this type.
		new IntegralExchangeReqEngine(header, dialogInter, integralExchangeData).setReqType(EXCHANGE_POINT).setId(id).execute();
	}



	/**
	 * One instance serves one request. Its fields are set by the constructor and the setters
	 * before execute, then read by doInbackgroud and again by the callback when the reply arrives.
	 */
	class IntegralExchangeReqEngine extends XTAsyncTask{

		private HttpHeader header;
		private ShowDialogInter mShowDialogInter;
		private AbsIntegralExchangeData integralExchangeData;
		private int reqType;
		private int limit, offset;
		private int id;

		IntegralExchangeReqEngine setId(int id) {
			this.id = id;
			return this;
		}

		IntegralExchangeReqEngine setReqType(int reqType) {
			this.reqType = reqType;
			return this;
		}

		IntegralExchangeReqEngine setLimitOffset(int limit, int offset) {
			this.limit = limit;
			this.offset = offset;
			return this;
		}

		IntegralExchangeReqEngine(HttpHeader header, ShowDialogInter dialogInter, AbsIntegralExchangeData integralExchangeData) {
			this.mShowDialogInter = dialogInter;
			this.integralExchangeData = integralExchangeData;
			this.header = header;
		}

		/**
		 * Created per engine instance, so it reads that instance's reqType and
		 * integralExchangeData at reply time.
		 */
		NetReqCallBack callBack = new NetReqCallBack() {
			@Override
			public void getSuccData(int stausCode, String body, String receiveHeader) {
				try {
					switch (reqType){
						case GET_PRIZE_LIST: 				ParserEngine.getInstance().parserPrizeListData(body, integralExchangeData); 		break;
						case GET_PRIZE_RECORD_LIST: 	ParserEngine.getInstance().parserPrizeRecordList(body, integralExchangeData); 		break;
						case EXCHANGE_POINT: 			ParserEngine.getInstance().parserExchangePoint(body, integralExchangeData); 		break;
						default: 																						break;
					}
				} catch (ParserException e) {
					// ParserException is reported as 607 and JSONException as 700, each with its
					// message and the reply headers.
					integralExchangeData.getParserErrData(607, e.getMessage(), receiveHeader);
				} catch (JSONException e) {
					integralExchangeData.getParserErrData(700, e.getMessage(), receiveHeader);
				}
			}

			@Override
			public void getErrData(int stausCode, String body, String receiveHeader) {
				try {
					ParserEngine.getInstance().parserErrData(body, receiveHeader, integralExchangeData);
				} catch (ParserException e) {
					integralExchangeData.getParserErrData(607, e.getMessage(), receiveHeader);
				} catch (JSONException e) {
					integralExchangeData.getParserErrData(700 , e.getMessage(), receiveHeader);
				}
				// The superclass handler runs only after the error body has been parsed into the
				// data object.
				super.getErrData(stausCode, body, receiveHeader);
			}
		};

		@Override
		protected void doInbackgroud() {
			switch (reqType){
				case GET_PRIZE_LIST: 				RequestEngine.getInstance().getPrizeList(header, limit, offset, callBack); 		break;
				case GET_PRIZE_RECORD_LIST: 		RequestEngine.getInstance().getPrizeRecordList(header, limit, offset, callBack); break;
				case EXCHANGE_POINT: 				RequestEngine.getInstance().ExchangePoint(header, id, callBack); 				break;
				default: 																											break;
			}
		}

		@Override
		protected void onPreExectue() {
			// The dialog is optional. With null no progress is shown, and onPostExecute skips
			// dismiss in the same way.
			if(mShowDialogInter != null){
				mShowDialogInter.show();
			}
		}

		@Override
		protected void onPostExecute() {
			if(mShowDialogInter != null){
				mShowDialogInter.dismiss();
			}
		}
	}
}
