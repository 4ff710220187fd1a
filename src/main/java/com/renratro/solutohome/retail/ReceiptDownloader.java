/*
 * Fetches a receipt image named by a deep link and keeps it on the device.
 * downloadReceiptWhenAvailable chains the steps: deep-link messages tagged newRetailDevice get
 * lowercased keys, their fileid becomes the receipt id, the image is downloaded as a Bitmap and
 * written to a PNG in the app files directory, and the file path is recorded in AppStorage. A
 * ReceiptImageContainer carries id, image and path from step to step, and each message runs
 * through its own chain.
 */
package com.renratro.solutohome.retail;

import android.content.Context;
import android.graphics.Bitmap;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.BasicImagePersister;
import com.dramelin.exceptionEnrichment.ExtraData;

import dagger.Lazy;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ReceiptDownloader {

	public ReceiptDownloader(@ForApplication Context context, AppStorage appStorage, BranchDeepLinkService branchDeepLinkService, BasicImagePersister imagePersister, Lazy<RetailImageApi> retailImageApi){
		mContext = context;
		mAppStorage = appStorage;
		mBranchDeepLinkService = branchDeepLinkService;
		mImagePersister = imagePersister;
		mRetailImageApi = retailImageApi;
	}
	
	/**
	 * Nothing runs until a caller subscribes; errors from any step are logged as warnings and
	 * still passed on to the subscriber.
	 */
	public Observable<ReceiptImageContainer> downloadReceiptWhenAvailable (){
		
		return getRetailDeeplinkData()
			   .map(new Func1<Map<String,Object>, String>() {
																@Override
																public String call(Map<String, Object> retailDeviceData) {
																	// The lookup relies on the lowercased map, so a key
																	// sent as FileId or FILEID is found as fileid; the
																	// value is turned into a string whatever its type.
																	return (String)retailDeviceData.get("fileid").toString();
																}
												
														  })
			   .doOnNext(new Action1<String>() {
				@Override
				public void call(String receiptId) {
					logger.info("retail receiptId was retrieved from deep link", ExtraData.create().with("receiptId", receiptId));
				}
				})
			   .flatMap(downloadReceiptImage())
			   .flatMap(saveReceiptImageToDeviceStorage())
			   .doOnNext(storeReceiptLocationInAppStorage())
			   .doOnError(new Action1<Throwable>() {
				@Override
				public void call(Throwable error) {
					logger.warn("Failed downloading and storing receipt image", error);
				}
			});
	}
	
	private Observable<Map<String, Object>> getRetailDeeplinkData ()
	{
		return mBranchDeepLinkService
    		   .getDeepLinkMessages("newRetailDevice")
    		   .map(toLowercaseKeysMap());
	}

	private Func1<Map<String, Object>, Map<String, Object>> toLowercaseKeysMap() {
		return new Func1<Map<String,Object>, Map<String,Object>>() {
			@Override
			public Map<String,Object> call(Map<String, Object> originalMap) {
				// Keys are copied lowercased into a new map; if two keys differ only by case,
				// whichever the iterator reaches last wins.
				Map<String, Object> lowercaseKeysMap = new HashMap<String, Object>();
				for(Iterator<?> it = originalMap.keySet().iterator(); it.hasNext();){
					String key = (String)it.next();
					lowercaseKeysMap.put(key.toLowerCase(), originalMap.get(key));
				}
				
				return lowercaseKeysMap;
			}
		};
	}

	
	private Func1<String, Observable<ReceiptImageContainer>> downloadReceiptImage() {
		return new Func1<String, Observable<ReceiptImageContainer>>() {
			@Override
			public Observable<ReceiptImageContainer> call(final String receiptId) {
				logger.debug("About to download receipt image", ExtraData.create().with("receiptId", receiptId));
				// receiptId is final so the inner mapping can attach it to the downloaded Bitmap.
				return mRetailImageApi.get().get(receiptId).map(new Func1<Bitmap, ReceiptImageContainer>() {						
					@Override
					public ReceiptImageContainer call(Bitmap receiptImage) {
						ReceiptImageContainer receiptContainer = new ReceiptImageContainer();
						receiptContainer.ReceiptId = receiptId;
						receiptContainer.ReceiptImage = receiptImage;
						return receiptContainer;
					}
				});
			}
		};
	}
	
	private Func1<ReceiptImageContainer, Observable<ReceiptImageContainer>> saveReceiptImageToDeviceStorage() {
		
		return new Func1<ReceiptImageContainer, Observable<ReceiptImageContainer>> () {
			@Override
			public Observable<ReceiptImageContainer> call(ReceiptImageContainer receiptContainer) {
				
				// Characters other than letters, digits, dot and dash become underscores so the id
				// is usable in a file name; e.g. ab/c d becomes ab_c_d, saved as <files
				// dir>/receiptab_c_d.png.
				String receiptIdForFilename = receiptContainer.ReceiptId.replaceAll("[^a-zA-Z0-9.-]", "_");
				receiptContainer.ReceiptLocation = mContext.getFilesDir() + "/receipt" + receiptIdForFilename + ".png";
				try {
					mImagePersister.persist(receiptContainer.ReceiptLocation, receiptContainer.ReceiptImage);
				} catch (FileNotFoundException exc) {
					// A failed write becomes an error event in the stream rather than a thrown
					// exception, so doOnError and the subscriber see it.
					return Observable.error(exc);
				}
				return Observable.just(receiptContainer);
			}
		};
	}
	
	private Action1<ReceiptImageContainer> storeReceiptLocationInAppStorage() {

			return new Action1<ReceiptImageContainer>() {
				@Override
				public void call(ReceiptImageContainer receiptContainer) {
					// The key uses the raw id, e.g. id 42 gives receipt42Location, while the
					// stored path holds the underscored name.
					mAppStorage.put("receipt" + receiptContainer.ReceiptId + "Location", receiptContainer.ReceiptLocation);	
				}
			};
	}

	private Context mContext;
	private final AppStorage mAppStorage;
	private BranchDeepLinkService mBranchDeepLinkService;
	private BasicImagePersister mImagePersister;
	/**
	 * Lazy so the image API is created only when the first download happens.
	 */
	private final Lazy<RetailImageApi> mRetailImageApi; 
	
	private static Logger logger = LoggerFactory.getLogger(ReceiptDownloader.class);
}
