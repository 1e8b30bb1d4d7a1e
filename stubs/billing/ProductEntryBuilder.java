// Stand-in for the billing library's builder of a product details query entry (id and type).
package billing;

public final class ProductEntryBuilder {
    public String productId;
    public String productType;
}
