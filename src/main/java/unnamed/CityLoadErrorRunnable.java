package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class CityLoadErrorRunnable implements Runnable {

    private CityLoadDelayedErrorRunnable delayTask;

    CityLoadErrorRunnable(CityLoadDelayedErrorRunnable delayTask) {
        this.delayTask = delayTask;
    }

    /**
     * Shows the generic msv_activity_act_error text. This is used when the city list loaded
     * successfully but held no data, or could not be loaded.
     */
    public void run() {
        WeShopReceiverAddressAddView.showError(delayTask.task.clickListener.addressView, 
        		WeShopReceiverAddressAddView.getBaseActivity(delayTask.task.clickListener.addressView), 
        		delayTask.task.clickListener.addressView.getResources().getString(R.string.msv_activity_act_error));
    }

}
