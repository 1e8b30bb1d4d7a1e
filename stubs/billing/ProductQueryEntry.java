// Stand-in for the billing library's product entry of a product details query (id and type).
package billing;

public final class ProductQueryEntry {
    public final String productId;
    public final String productType;

    public ProductQueryEntry(ProductEntryBuilder builder) {
        productId = builder.productId;
        productType = builder.productType;
        if (productId == null) throw new IllegalArgumentException("Product id must be provided.");
        if (productType == null) throw new IllegalArgumentException("Product type must be provided.");
    }
}
