// Stand-in for the Qiyu customer-service SDK's product card.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
