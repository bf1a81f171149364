/*
 * Use-case response wrapping a PowerByResp; toString joins a fixed label text with the
 * superclass's string form.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.PowerByResp;

public final class PowerByItem extends UseCaseResponse {
    public final PowerByResp powerByResp;

    public PowerByItem(PowerByResp powerByResp) {
        this.powerByResp = powerByResp;
    }

    @Override
    public String toString() {
        return StringUtils3.concat("powerByResp{powerByResp=''} ", super.toString());
    }
}
