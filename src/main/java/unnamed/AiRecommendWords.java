/*
 * Use-case response that carries a list of recommended words; its string form is a fixed label
 * followed by the parent's.
 */
package unnamed;

import java.util.List;

public final class AiRecommendWords extends UseCaseResponse {
    public final List words;

    public AiRecommendWords(List words){
        this.words = words;
    }

    @Override
    public final String toString() {
        return StringUtils3.concat("aiRecommendWord{aiRecommendWord=''} ", super.toString());
    }
}
