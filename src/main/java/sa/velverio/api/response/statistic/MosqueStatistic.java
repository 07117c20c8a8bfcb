package sa.velverio.api.response.statistic;

// Element of StatisticsResponse, which no screen reads yet; no field is read.
public class MosqueStatistic {
}
