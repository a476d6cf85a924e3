/*
 * Requests the next questions for a JSON string of answers through the Retrofit service.
 * RxUtils.applySchedulers is applied with the current view, and Question4Activity subscribes to
 * the result.
 */
package com.lc.huozhishop.ui.questionactivity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class QuestionPersenter extends LifePresenter<MvpView> {
    public   Observable<QuestionData> getQuestionList(String answerList){
        return RetrofitUtils.getInstance().getservice()
                .getQuestionList(answerList)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
