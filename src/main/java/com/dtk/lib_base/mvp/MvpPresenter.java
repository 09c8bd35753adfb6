package com.dtk.lib_base.mvp;

/**
 * The plain presenter: it only holds the page between attach and detach. Pages that load nothing
 * use it as it is; the others extend it.
 */
public class MvpPresenter<V> implements BasePresenter<V> {

    /**
     * This is null before attachView and after detachView. Answers that arrive later must check
     * getView.
     */
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The attached page, or null once it is detached.
     */
    public V getView() {
        return view;
    }
}
