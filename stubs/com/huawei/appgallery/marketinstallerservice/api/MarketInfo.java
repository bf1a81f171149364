// Stand-in for the app market installer SDK's market info record, which no registry serves: FailResultParam only holds it (no member of it is read here).
package com.huawei.appgallery.marketinstallerservice.api;

public class MarketInfo {
}
