/*
 * Pairs the left and right ShopItem of one ShopHomeAdapter row; a null right item hides that cell.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ShopItemPair {
    public ShopItem leftItem;
    public ShopItem rightItem;

    public ShopItemPair(WeShopShopHomeView weShopShopHomeView) {
    }
}
