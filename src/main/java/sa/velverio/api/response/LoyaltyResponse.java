/*
 * Holds loyalty totals as plain strings behind getters and setters, with no annotations, so any
 * JSON binding has to rely on the exact field names such as "TotalBuy".
 */
package sa.velverio.api.response;

public class LoyaltyResponse {
    /**
     * Each total starts as "0" rather than null, so a fresh instance reports "0" until a setter
     * replaces it. The values stay text and are never parsed here.
     */
    private String TotalBuy = "0";
    private String Points = "0";
    private String UsedPoints = "0";
    private String RemindPoints = "0";
    private String PointsAmount = "0";

    public String getTotalBuy() {
        return TotalBuy;
    }

    public void setTotalBuy(String totalBuy) {
        TotalBuy = totalBuy;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getUsedPoints() {
        return UsedPoints;
    }

    public void setUsedPoints(String usedPoints) {
        UsedPoints = usedPoints;
    }

    public String getRemindPoints() {
        return RemindPoints;
    }

    public void setRemindPoints(String remindPoints) {
        RemindPoints = remindPoints;
    }

    public String getPointsAmount() {
        return PointsAmount;
    }

    public void setPointsAmount(String pointsAmount) {
        PointsAmount = pointsAmount;
    }
}
