/*
 * Data holder for one package, with a boxed id, a name and a price.
 */
package privania.vo.base.venues;

import privania.vo.base.CAbstractModel;

/**
 * One package a venue sells.
 */
public class CVenuesPackageVO extends CAbstractModel {

	private static final long serialVersionUID = -7365208841720563970L;

	private Integer id;
	private String name;
	/**
	 * Boxed Double, so a missing price stays null and is distinct from a price of 0.0.
	 */
	private Double price;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
}
