package privania.vo.base.venues;

import privania.vo.base.CAbstractModel;

/**
 * One space of a venue at one time of a day, with its price and whether it is still free.
 */
public class CVenueSpaceVO extends CAbstractModel {

	private static final long serialVersionUID = 2741057302298135524L;

	private Integer id;
	private String name;
	private String time;
	private Double price;
	private boolean free;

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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}
}
