// Stand-in for the billing library's product details query parameters.
package billing;

import java.util.List;

public final class ProductQueryParams {
    public final List<ProductQueryEntry> productList;

    public ProductQueryParams(ProductQueryParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
