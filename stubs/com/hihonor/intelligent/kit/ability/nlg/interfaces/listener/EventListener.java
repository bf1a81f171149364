// Stand-in for the voice kit SDK's text generation (NLG) ability result listener (com.hihonor.intelligent.kit.ability.nlg.interfaces.listener), which no registry
// serves: a result, or an error as code and message or as one record.
package com.hihonor.intelligent.kit.ability.nlg.interfaces.listener;

import com.hihonor.intelligent.bean.ErrorInfo;

public interface EventListener<T> {
    void onEvent(T result);

    void onError(int code, String message);

    void onError(ErrorInfo errorInfo);
}
