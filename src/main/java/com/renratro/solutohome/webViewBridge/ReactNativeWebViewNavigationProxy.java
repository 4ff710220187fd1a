/*
 * Relays navigation requests and last-page updates between a web view and React Native through two
 * hot Rx subjects. Subscribers see only values pushed after they subscribe; nothing is buffered or
 * replayed.
 */
package com.renratro.solutohome.webViewBridge;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReactNativeWebViewNavigationProxy {

    private PublishSubject<NavigationRequest> reactNativeNavigationRequests = PublishSubject.create();
    private PublishSubject<String> lastPages =  PublishSubject.create();

    public void navigateToReactNative(NavigationRequest navigationRequest) throws Throwable {
        reactNativeNavigationRequests.onNext(navigationRequest);
    }

    public void setLastPage(String lastPage){
        lastPages.onNext(lastPage);
    }

    /**
     * The subject is typed as an Observable, so consumers see only its subscribe side.
     */
    public Observable<NavigationRequest> getNavigationRequestsFromWebView(){
        return reactNativeNavigationRequests;
    }

    public Observable<String> onLastPageChanged(){
        return lastPages;
    }
}
