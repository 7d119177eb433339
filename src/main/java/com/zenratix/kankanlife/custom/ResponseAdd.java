/*
 * Holds one ad response: an outer record with a success flag, ids, a count and a list of ads,
 * where each ad carries a price, cost and interaction type codes, a position id, one creative
 * image and several URLs. The nested types are plain mutable holders with no checks, so unset ints
 * read 0 and unset references read null. Each level's toString builds on the next, so printing the
 * response prints every ad and its creative inline.
 */
package com.zenratix.kankanlife.custom;

import java.util.List;

public class ResponseAdd {

    /**
     * Reads false both when the response reports failure and when the flag was never set.
     */
    private boolean success;
    private String id;
    /**
     * A plain int count kept apart from ads; nothing here ties it to ads.size().
     */
    private int nbr;
    private String bidid;
    /**
     * Stays null until set, and getAds returns this same list object rather than a copy.
     */
    private List<AdsBean> ads;

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes, so a null id gives id='null', while a
        // null list prints as ads=null.
        return "ResponseAdd{" +
                "success=" + success +
                ", id='" + id + '\'' +
                ", nbr=" + nbr +
                ", bidid='" + bidid + '\'' +
                ", ads=" + ads +
                '}';
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNbr() {
        return nbr;
    }

    public void setNbr(int nbr) {
        this.nbr = nbr;
    }

    public String getBidid() {
        return bidid;
    }

    public void setBidid(String bidid) {
        this.bidid = bidid;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public static class AdsBean {

        private String id;
        /**
         * Price and the two type fields are raw ints with no unit or range check here.
         */
        private int price;
        private int cost_type;
        private String pos_id;
        private int interaction_type;
        /**
         * Null when no creative element was set; getCreative_elements does not create one.
         */
        private CreativeElementsBean creative_elements;
        private String site_url;
        /**
         * A single click tracking URL sits beside the click_tracking_urls list; both are stored
         * independently and neither is filled from the other.
         */
        private String click_tracking_url;
        private String click_through_url;
        /**
         * Lists are held by reference, so changes made through the getter show up in this object.
         */
        private List<String> imp_tracking_urls;
        private List<String> click_tracking_urls;

        @Override
        public String toString() {
            // Built the same way as the outer toString; the lists print through their own
            // toString.
            return "AdsBean{" +
                    "id='" + id + '\'' +
                    ", price=" + price +
                    ", cost_type=" + cost_type +
                    ", pos_id='" + pos_id + '\'' +
                    ", interaction_type=" + interaction_type +
                    ", creative_elements=" + creative_elements +
                    ", site_url='" + site_url + '\'' +
                    ", click_tracking_url='" + click_tracking_url + '\'' +
                    ", click_through_url='" + click_through_url + '\'' +
                    ", imp_tracking_urls=" + imp_tracking_urls +
                    ", click_tracking_urls=" + click_tracking_urls +
                    '}';
        }

        public List<String> getClick_tracking_urls() {
            return click_tracking_urls;
        }

        public void setClick_tracking_urls(List<String> click_tracking_urls) {
            this.click_tracking_urls = click_tracking_urls;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public String getPos_id() {
            return pos_id;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public int getInteraction_type() {
            return interaction_type;
        }

        public void setInteraction_type(int interaction_type) {
            this.interaction_type = interaction_type;
        }

        public CreativeElementsBean getCreative_elements() {
            return creative_elements;
        }

        public void setCreative_elements(CreativeElementsBean creative_elements) {
            this.creative_elements = creative_elements;
        }

        public String getSite_url() {
            return site_url;
        }

        public void setSite_url(String site_url) {
            this.site_url = site_url;
        }

        public String getClick_tracking_url() {
            return click_tracking_url;
        }

        public void setClick_tracking_url(String click_tracking_url) {
            this.click_tracking_url = click_tracking_url;
        }

        public String getClick_through_url() {
            return click_through_url;
        }

        public void setClick_through_url(String click_through_url) {
            this.click_through_url = click_through_url;
        }

        public List<String> getImp_tracking_urls() {
            return imp_tracking_urls;
        }

        public void setImp_tracking_urls(List<String> imp_tracking_urls) {
            this.imp_tracking_urls = imp_tracking_urls;
        }

        public static class CreativeElementsBean {

            private String image;

            @Override
            public String toString() {
                // The label reads CallImage rather than image, so logged output shows that name
                // for the image field.
                return "CreativeElementsBean{" +
                        "CallImage='" + image + '\'' +
                        '}';
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
