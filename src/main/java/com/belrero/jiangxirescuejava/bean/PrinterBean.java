/*
 * Gathers the values for one print job as Strings with plain getters and setters. They cover the
 * basic job fields, per-service groups whose fields share a prefix (tuo, qiang, diao, by, rent),
 * an emptymoney value, and the payment fields paymethod, base_money, cc_money, paynopay and url.
 * Nothing in the class computes or checks anything: paytotal is stored as given rather than summed
 * from the group amounts. Each field is null until its setter runs, so any code that reads this
 * object must handle null for groups that were never set.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 打印参数
 */
public class PrinterBean {
	/**-------基本信息-----------*/
	private String rescueno;
	private String berescuedvehicleplate;
	private String berescuedvehowner;
	private String carownphone;
	private String dispatchmembernames;
	private String dispatchvehiclename;
	private String berescuedid;
	private String typename;
	/**
	 * miles is a separate value from tuomiles and rentmiles, and setting one does not fill the
	 * others.
	 */
	private String miles;
	/**
	 * Stored as text and never derived here, so it matches the per-service amounts only if the
	 * caller keeps them in step.
	 */
	private String paytotal;
	private String roadname;
	private String directionname;
	private String savetime;
	/**
	 * Although its name starts with by, byremark is declared with the basic fields and is
	 * independent of bymoney, byton and bychargeid.
	 */
	private String byremark;				//备注
	/**
	 * A String like every other field here, so night work is marked by whatever text the caller
	 * sets.
	 */
	private String isnightwork;
	
	/**-------拖车-----------*/
	private String tuomiles;
	private String tuomoney;
	/**
	 * tuochargeid, diaochargeid, bychargeid and rentchargeid are per-group values with no shared
	 * field, so each must be set on its own.
	 */
	private String tuochargeid;
	
	/**-------抢修-----------*/
	private String qiangmoney1;
	/**
	 * qiangltcount and qiangqgcount are counts held as text next to their money fields. No
	 * arithmetic in this class joins a count to its amount.
	 */
	private String qiangltcount;
	private String qiangqgmoney;
	private String qiangqgcount;
	private String qiangxsmoney;
	private String qiangjscmoney;
	private String qiangccdzmoney;		//拆车定责
	
	/**-------吊车-----------*/
	private String diaoton;
	private String diaomoney;
	private String diaochargeid;
	private String diaoother;
	/**
	 * Held apart from diaoton; neither value is derived from the other.
	 */
	private String diaotfdton;
	
	/**-------搬运-----------*/
	private String bymoney;
	private String byton;
	private String bychargeid;
	
	/** -------空车费-----------*/
	private String emptymoney;

	/**-------租用车-----------*/
	private String rentmoney;
	private String rentmiles;
	private String rentchargeid;

	/**-------支付信息-----------*/
	private String paymethod;
	/**
	 * base_money and cc_money are stored beside paymethod as text, and nothing here checks them
	 * against paytotal.
	 */
	private String base_money;
	private String cc_money;
	
	
	
	
	/**
	 * paynopay and url follow the payment fields and are plain stored text like the rest.
	 */
	private String paynopay;
	private String url;
	
	
	
	public String getTuomiles() {
		return tuomiles;
	}
	public void setTuomiles(String tuomiles) {
		this.tuomiles = tuomiles;
	}
	public String getTuomoney() {
		return tuomoney;
	}
	public void setTuomoney(String tuomoney) {
		this.tuomoney = tuomoney;
	}
	public String getTuochargeid() {
		return tuochargeid;
	}
	public void setTuochargeid(String tuochargeid) {
		this.tuochargeid = tuochargeid;
	}
	public String getQiangmoney1() {
		return qiangmoney1;
	}
	public void setQiangmoney1(String qiangmoney1) {
		this.qiangmoney1 = qiangmoney1;
	}
	public String getQiangltcount() {
		return qiangltcount;
	}
	public void setQiangltcount(String qiangltcount) {
		this.qiangltcount = qiangltcount;
	}
	public String getQiangqgmoney() {
		return qiangqgmoney;
	}
	public void setQiangqgmoney(String qiangqgmoney) {
		this.qiangqgmoney = qiangqgmoney;
	}
	public String getQiangqgcount() {
		return qiangqgcount;
	}
	public void setQiangqgcount(String qiangqgcount) {
		this.qiangqgcount = qiangqgcount;
	}
	
	public String getIsnightwork() {
		return isnightwork;
	}
	public void setIsnightwork(String isnightwork) {
		this.isnightwork = isnightwork;
	}
	public String getQiangxsmoney() {
		return qiangxsmoney;
	}
	public void setQiangxsmoney(String qiangxsmoney) {
		this.qiangxsmoney = qiangxsmoney;
	}
	public String getDiaoton() {
		return diaoton;
	}
	public void setDiaoton(String diaoton) {
		this.diaoton = diaoton;
	}
	public String getDiaomoney() {
		return diaomoney;
	}
	public void setDiaomoney(String diaomoney) {
		this.diaomoney = diaomoney;
	}
	public String getDiaochargeid() {
		return diaochargeid;
	}
	public void setDiaochargeid(String diaochargeid) {
		this.diaochargeid = diaochargeid;
	}
	public String getDiaoother() {
		return diaoother;
	}
	public void setDiaoother(String diaoother) {
		this.diaoother = diaoother;
	}
	public String getBymoney() {
		return bymoney;
	}
	public void setBymoney(String bymoney) {
		this.bymoney = bymoney;
	}
	public String getByton() {
		return byton;
	}
	public void setByton(String byton) {
		this.byton = byton;
	}
	public String getBychargeid() {
		return bychargeid;
	}
	public void setBychargeid(String bychargeid) {
		this.bychargeid = bychargeid;
	}
	public String getRentmoney() {
		return rentmoney;
	}
	public void setRentmoney(String rentmoney) {
		this.rentmoney = rentmoney;
	}
	public String getRentmiles() {
		return rentmiles;
	}
	public void setRentmiles(String rentmiles) {
		this.rentmiles = rentmiles;
	}
	public String getRentchargeid() {
		return rentchargeid;
	}
	public void setRentchargeid(String rentchargeid) {
		this.rentchargeid = rentchargeid;
	}
	public String getEmptymoney() {
		return emptymoney;
	}
	public void setEmptymoney(String emptymoney) {
		this.emptymoney = emptymoney;
	}
	
	public String getPaymethod() {
		return paymethod;
	}
	public void setPaymethod(String paymethod) {
		this.paymethod = paymethod;
	}
	public String getBase_money() {
		return base_money;
	}
	public void setBase_money(String base_money) {
		this.base_money = base_money;
	}
	public String getCc_money() {
		return cc_money;
	}
	public void setCc_money(String cc_money) {
		this.cc_money = cc_money;
	}
	
	
	
	public String getPaynopay() {
		return paynopay;
	}
	public void setPaynopay(String paynopay) {
		this.paynopay = paynopay;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getBerescuedvehowner() {
		return berescuedvehowner;
	}
	public void setBerescuedvehowner(String berescuedvehowner) {
		this.berescuedvehowner = berescuedvehowner;
	}
	/**
	 * getID and setID use the upper-case ID field, which is declared further down. Java allows a
	 * field to be declared after the methods that use it.
	 */
	public String getID() {
		return ID;
	}
	/**
	 * The parameter differs from the field only by case, so the assignment needs no this
	 * qualifier.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getBerescuedid() {
		return berescuedid;
	}
	public void setBerescuedid(String berescuedid) {
		this.berescuedid = berescuedid;
	}
	/**
	 * Declared after its accessors; where a field sits in the class body does not change
	 * behaviour.
	 */
	private String ID;

	
	
	
	public String getRescueno() {
		return rescueno;
	}
	public void setRescueno(String rescueno) {
		this.rescueno = rescueno;
	}
	public String getSavetime() {
		return savetime;
	}
	public void setSavetime(String savetime) {
		this.savetime = savetime;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getRoadname() {
		return roadname;
	}
	public void setRoadname(String roadname) {
		this.roadname = roadname;
	}
	public String getDirectionname() {
		return directionname;
	}
	public void setDirectionname(String directionname) {
		this.directionname = directionname;
	}
	public String getMiles() {
		return miles;
	}
	public void setMiles(String miles) {
		this.miles = miles;
	}
	public String getBerescuedvehicleplate() {
		return berescuedvehicleplate;
	}
	public void setBerescuedvehicleplate(String berescuedvehicleplate) {
		this.berescuedvehicleplate = berescuedvehicleplate;
	}
	public String getDispatchvehiclename() {
		return dispatchvehiclename;
	}
	public void setDispatchvehiclename(String dispatchvehiclename) {
		this.dispatchvehiclename = dispatchvehiclename;
	}
	public String getDispatchmembernames() {
		return dispatchmembernames;
	}
	public void setDispatchmembernames(String dispatchmembernames) {
		this.dispatchmembernames = dispatchmembernames;
	}
	public String getCarownphone() {
		return carownphone;
	}
	public void setCarownphone(String carownphone) {
		this.carownphone = carownphone;
	}
	public String getQiangjscmoney() {
		return qiangjscmoney;
	}
	public void setQiangjscmoney(String qiangjscmoney) {
		this.qiangjscmoney = qiangjscmoney;
	}
	public String getQiangccdzmoney() {
		return qiangccdzmoney;
	}
	public void setQiangccdzmoney(String qiangccdzmoney) {
		this.qiangccdzmoney = qiangccdzmoney;
	}
	public String getByremark() {
		return byremark;
	}
	public void setByremark(String byremark) {
		this.byremark = byremark;
	}
	public String getPaytotal() {
		return paytotal;
	}
	public void setPaytotal(String paytotal) {
		this.paytotal = paytotal;
	}
	public String getDiaotfdton() {
		return diaotfdton;
	}
	public void setDiaotfdton(String diaotfdton) {
		this.diaotfdton = diaotfdton;
	}
	
	
	
}
