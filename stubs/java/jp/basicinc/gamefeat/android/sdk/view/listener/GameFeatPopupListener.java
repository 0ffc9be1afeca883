// Stand-in for the GameFeat pop-up ad listener.
package jp.basicinc.gamefeat.android.sdk.view.listener;

public interface GameFeatPopupListener {
    void onViewSuccess();

    void onViewError();

    void onClickFinished();

    void onClickClosed();

    void onDismiss();
}
